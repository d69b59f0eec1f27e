package vn.com.quadeno.vcloudcam.utils.image

import android.widget.ImageView

/**
 * Loads remote images into views; a null url leaves the view as it is.
 */
interface ImageHelper {
    fun load(imageView: ImageView, url: String?)
    fun loadImage(imageView: ImageView, url: String?)
}
