/*
 * compressImage decodes the source through decodeScaledBitmap and writes the result to the
 * destination path, creating missing parent folders first; both throw IOException when the file
 * cannot be decoded or written.
 */
package vn.com.quadeno.vcloudcam.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Decodes an image file scaled down to about the asked size, and writes it compressed.
 */
public class ImageUtil {
    public static Bitmap decodeScaledBitmap(File imageFile, int reqWidth, int reqHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the dimensions, so no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        int sampleSize = 1;
        // Doubles the sample size while one more halving still keeps both sides at or above the
        // request, e.g. 4000x3000 asked for 1000x1000: 1 becomes 2, then 1000x750 fails, so it
        // decodes at 2 (2000x1500).
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + imageFile);
        }
        return bitmap;
    }

    public static File compressImage(File imageFile, int reqWidth, int reqHeight, Bitmap.CompressFormat compressFormat,
                                     int quality, String destinationPath) throws IOException {
        File file = new File(destinationPath);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            decodeScaledBitmap(imageFile, reqWidth, reqHeight).compress(compressFormat, quality, out);
        }
        return file;
    }
}
