/*
 * Bitmap helpers kept as stateless companion functions. One compresses a bitmap to JPEG and writes
 * it under the app cache directory. The other scales a bitmap to a target width while keeping its
 * aspect ratio.
 */
package vn.com.quadeno.vcloudcam.utils.file

import android.content.Context
import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class FileUtils {
    companion object {
        /**
         * An existing file of the same name is overwritten, because FileOutputStream truncates it.
         * Open and write failures are only printed, so the File is returned even if it holds no
         * data.
         */
        fun saveBitmapToCache(context: Context, fileName: String, bitmap: Bitmap): File? {
            val file = File(context.cacheDir, fileName)
            file.createNewFile()
            //Convert bitmap to byte array
            val bos = ByteArrayOutputStream()
            // Quality 80 of 100; JPEG keeps no transparency.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos)
            val bitmapdata = bos.toByteArray()

            //write the bytes in file
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(file)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
            try {
                fos?.write(bitmapdata)
                fos?.flush()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    fos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return file
        }

        /**
         * Width becomes maxSizeW, or maxSizeH for portrait input, and height follows the ratio:
         * 1920x1080 with 640 gives 640x360, and 1080x1920 with maxSizeH 480 gives 480x853. Smaller
         * bitmaps are scaled up, and false selects nearest-neighbour sampling.
         */
        fun resizeBitmap(bm: Bitmap, maxSizeW: Int, maxSizeH: Int): Bitmap {
            var target = maxSizeW
            var width = bm.width
            var height = bm.height
            val aspectRatio = width.toFloat() / height
            if (height > width) {
                target = maxSizeH
            }
            width = target
            height = Math.round(width / aspectRatio)
            return Bitmap.createScaledBitmap(bm, width, height, false)
        }
    }
}
