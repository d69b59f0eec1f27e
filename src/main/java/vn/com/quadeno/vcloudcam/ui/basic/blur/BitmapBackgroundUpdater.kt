package vn.com.quadeno.vcloudcam.ui.basic.blur

import android.graphics.Bitmap
import android.widget.ImageView

/**
 * Adapts a Bitmap callback onto an ImageView. imageView must be assigned before the first invoke,
 * or the lateinit access throws.
 */
internal class BitmapBackgroundUpdater : (Bitmap) -> Unit {
    lateinit var imageView: ImageView

    fun setBitmap(bitmap: Bitmap) {
        imageView.setImageBitmap(bitmap)
    }

    override fun invoke(p1: Bitmap) {
        setBitmap(p1)
    }
}
