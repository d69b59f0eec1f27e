package vn.com.quadeno.vcloudcam.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface

class BitmapUtils {
    companion object {
        /**
         * Turns a photo upright by the EXIF orientation of the file it came from. Without a file
         * or an orientation the bitmap is returned as it is.
         */
        fun fixOrientation(bitmap: Bitmap?, path: String?): Bitmap? {
            if (bitmap == null || path == null) return bitmap
            val degrees = when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> return bitmap
            }
            val matrix = Matrix()
            matrix.postRotate(degrees)
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }

        /**
         * The file path of a picked image, or null when the provider does not tell it.
         */
        fun getRealPathFromUri(context: Context, uri: Uri?): String? {
            if (uri == null) return null
            if (uri.scheme == "file") return uri.path
            context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use {
                if (it.moveToFirst()) return it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
            }
            return null
        }

        fun setTintedImageResource(imageView: ImageView, drawableRes: Int, colorRes: Int) {
            imageView.setImageResource(drawableRes)
            imageView.setColorFilter(ContextCompat.getColor(imageView.context, colorRes))
        }
    }
}
