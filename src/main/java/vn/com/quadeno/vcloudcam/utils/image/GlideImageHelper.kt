/*
 * Implements ImageHelper with Glide; every request is scoped to the context passed at
 * construction, not to the image view's own context.
 */
package vn.com.quadeno.vcloudcam.utils.image

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

class GlideImageHelper(private val context: Context) : ImageHelper {
    override fun load(imageView: ImageView, url: String?) {
        if (url == null) return
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * Thumbnails: cropped to fill the view.
     */
    override fun loadImage(imageView: ImageView, url: String?) {
        if (url == null) return
        Glide.with(context).load(url).centerCrop().into(imageView)
    }
}
