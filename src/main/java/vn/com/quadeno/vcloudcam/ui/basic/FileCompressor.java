/*
 * Keeps a target size, format, quality and output directory, and hands them to ImageUtil to either
 * decode a scaled Bitmap or write a compressed file.
 */
package vn.com.quadeno.vcloudcam.ui.basic;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

import vn.com.quadeno.vcloudcam.utils.image.ImageUtil;

public class FileCompressor {
	int width;
	int height;
	Bitmap.CompressFormat format;
	int quality;
	String directory;

	public Bitmap compressToBitmap(File imageFile) throws IOException {
		return ImageUtil.decodeScaledBitmap(imageFile, width, height);
	}

	public File compressToFile(File imageFile, String compressedFileName) throws IOException {
		// Output path joins directory and name: "out" and "a.jpg" give "out/a.jpg" on Android.
		return ImageUtil.compressImage(imageFile, width, height, format, quality, directory + File.separator + compressedFileName);

	}
}
