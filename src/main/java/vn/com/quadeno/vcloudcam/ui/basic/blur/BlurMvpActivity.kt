/*
 * Base activity that binds a background image view and offers two callbacks that fit bitmap and
 * error listeners: one shows a delivered bitmap in that view, the other logs the throwable.
 */
package vn.com.quadeno.vcloudcam.ui.basic.blur

import android.graphics.Bitmap
import androidx.appcompat.widget.AppCompatImageView
import butterknife.BindView
import com.hb.lib.mvp.base.MvpContract
import com.hb.lib.ui.HBMvpActivity
import timber.log.Timber
import vn.com.quadeno.vcloudcam.R

abstract class BlurMvpActivity<P : MvpContract.Presenter> : HBMvpActivity<P>() {

    @BindView(R.id.image_view_background)
    lateinit var mBackground: AppCompatImageView

    private fun showBitmap(bitmap: Bitmap) {
        mBackground.setImageBitmap(bitmap)
    }

    /**
     * Nested classes may call the activity's private showBitmap, so only the held activity
     * instance gets updated.
     */
    class SetupBackgroundOnBitmap(private val activity: BlurMvpActivity<*>) : (Bitmap) -> Unit {
        override fun invoke(bitmap: Bitmap) {
            activity.showBitmap(bitmap)
        }
    }

    object SetupBackgroundOnError : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            Timber.e("Error: $e")
        }
    }
}//end BlurMvpActivity
