/*
 * Base fragment that inflates the subclass's layout, binds its views and fills the
 * image_view_background view with a blurred solid-colour bitmap. onCreateView must run first, so
 * that ButterKnife has bound mBackground before onViewCreated calls setupBackground with its
 * defaults. The bitmap is built and blurred on an IO thread and handed back on the main thread,
 * where applyBitmap sets it. A failure is only logged, and the background is then left unset.
 */
package vn.com.quadeno.vcloudcam.ui.basic.blur

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import com.hb.lib.utils.blur.Blur
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import vn.com.quadeno.vcloudcam.R

abstract class BlurFragment: Fragment() {

    @BindView(R.id.image_view_background)
    lateinit var mBackground: AppCompatImageView

    /**
     * Layout resource inflated in onCreateView. It must contain a view with id
     * image_view_background, since that binding is required.
     */
    abstract val layoutId: Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(layoutId, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackground()
    }

    /**
     * Defaults to white with radius 25. Each call starts a separate blur, so repeated calls each
     * set the image when their result arrives.
     */
    fun setupBackground(color: Int = Color.WHITE, blurRadius: Int = 25) {
        if (mBackground == null) {
            throw NullPointerException("Background view is null! Have you specified a loading view in your layout xml file? You have to give your loading View the id R.id.image_view_background")
        }

        val fragment = this

        val onSuccess = fun(bitmap: Bitmap){
            fragment.applyBitmap(bitmap)
        }

        val onError = fun(e: Throwable){
            Timber.e("Error: $e")
        }

        // Blur a small solid-colour bitmap off the main thread
        Observable.create<Bitmap> {
            // A 10 by 10 bitmap is enough, because every pixel has the same colour.
            val bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(color)
            val backgroundBitmap = Blur.blur(fragment.context, bitmap, blurRadius)
            bitmap.recycle()
            // The result is emitted once and then the stream completes. observeOn delivers it on
            // the main thread, so applyBitmap can touch the view.
            it.onNext(backgroundBitmap)
            it.onComplete()
        }.subscribeOn(
            Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()).subscribe(
            Consumer(onSuccess),
            Consumer(onError)
        )
    }

    private fun applyBitmap(bitmap: Bitmap) {
        mBackground.setImageBitmap(bitmap)
    }
}
