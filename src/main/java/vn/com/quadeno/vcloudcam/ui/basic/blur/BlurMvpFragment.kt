/*
 * Fragment version of the background setup: it binds an image view, offers a callable that shows a
 * bitmap in it, and has a private callable that logs errors. The bitmap callable goes through a
 * private companion helper, which can reach the fragment's private showBitmap because both sit
 * inside the class.
 */
package vn.com.quadeno.vcloudcam.ui.basic.blur

import android.annotation.SuppressLint
import android.graphics.Bitmap
import androidx.appcompat.widget.AppCompatImageView
import butterknife.BindView
import com.hb.lib.mvp.base.MvpContract
import com.hb.lib.ui.HBMvpFragment
import timber.log.Timber
import vn.com.quadeno.vcloudcam.R

@SuppressLint("CheckResult")
abstract class BlurMvpFragment<P : MvpContract.Presenter> : HBMvpFragment<P>() {

    @BindView(R.id.image_view_background)
    lateinit var mBackground: AppCompatImageView

    private fun showBitmap(bitmap: Bitmap) {
        mBackground.setImageBitmap(bitmap)
    }

    class SetupBackgroundOnBitmap(private val fragment: BlurMvpFragment<*>) : (Bitmap) -> Unit {
        override fun invoke(bitmap: Bitmap) {
            showBitmapOnFragment(fragment, bitmap)
        }
    }

    /**
     * Being private, it can only be passed as an error callback from code inside this class.
     */
    private object SetupBackgroundOnError : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            Timber.e("Error: $e")
        }
    }

    companion object {

        /**
         * Takes the fragment explicitly because companion code has no instance of its own.
         */
        private fun showBitmapOnFragment(fragment: BlurMvpFragment<*>, bitmap: Bitmap) {
            fragment.showBitmap(bitmap)
        }
    }//end object

}//end BlurMvpFragment
