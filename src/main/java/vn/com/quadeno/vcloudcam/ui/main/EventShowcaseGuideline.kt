package vn.com.quadeno.vcloudcam.ui.main

import android.view.MotionEvent

import com.github.amlcurran.showcaseview.OnShowcaseEventListener
import com.github.amlcurran.showcaseview.ShowcaseView

import vn.com.quadeno.vcloudcam.data.DataManager

/**
 * Setting this as the showcase listener records the first open as done from callback onShowcaseViewDidHide.
 */
class EventShowcaseGuideline(private val dataManager: DataManager) : OnShowcaseEventListener {

    override fun onShowcaseViewTouchBlocked(event: MotionEvent?) {
    }

    override fun onShowcaseViewDidHide(view: ShowcaseView?) {
        dataManager.markFirstOpenDone()
    }

    override fun onShowcaseViewShow(view: ShowcaseView?) {
    }

    override fun onShowcaseViewHide(view: ShowcaseView?) {
    }

}
