package vn.com.quadeno.vcloudcam.ui.basic.blur

import android.graphics.Bitmap
import androidx.appcompat.widget.AppCompatImageView
import butterknife.BindView
import com.hb.lib.ui.HBActivity
import vn.com.quadeno.vcloudcam.R

/**
 * Abstract activity that holds a bound image_view_background view, which setBackgroundBitmap
 * fills. The view must be bound before that call, or the lateinit access throws.
 */
abstract class BlurActivity: HBActivity() {

    @BindView(R.id.image_view_background)
    lateinit var mBackground: AppCompatImageView

    fun setBackgroundBitmap(bitmap: Bitmap) {
        mBackground.setImageBitmap(bitmap)
    }

}
