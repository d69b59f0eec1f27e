/*
 * Shows an Alerter banner on App.instance.currentActivity, first hiding any banner that is already
 * showing so only one is visible. The banner shows a title and a message in the roboto_regular
 * font and has two buttons. Each button hides the banner and then calls its own optional listener:
 * "Đóng" calls the first and "Chuyển" the second.
 */
package vn.com.quadeno.vcloudcam.app

import android.content.Context
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.tapadoo.alerter.Alerter
import vn.com.quadeno.vcloudcam.R

class NotificationHelper(private val context: Context) {

    interface OnClickListener{
        fun onClick()
    }

    fun showAlert(title: String, msg: String, listener: OnClickListener? = null, listener1: OnClickListener? = null){
        if(Alerter.isShowing){
            Alerter.hide()
        }
        // The !! throws if the font resource cannot be loaded.
        val typeFace = ResourcesCompat.getFont(context, R.font.roboto_regular)!!
        // 600000 ms is ten minutes, so the banner stays that long unless it is swiped away or a
        // button is tapped.
        Alerter
            .create(App.instance.currentActivity)
            .setDuration(600000)
            .setTitle(title)
            .setTitleTypeface(typeFace)
            .setText(msg)
            .setTextTypeface(typeFace)
            .setBackgroundColorRes(R.color.colorPrimary)
            .setTitleTypeface(typeFace)
            .setTextTypeface(typeFace)
            .enableSwipeToDismiss()
            .addButton("Đóng", R.style.AlertButton) { onCloseClicked(listener, it) }
            .addButton("Chuyển", R.style.AlertButton) { onTransferClicked(listener1, it) }
            .show()
    }

    private fun onCloseClicked(listener: OnClickListener?, v : View){
        Alerter.hide()
        // With a null listener the button only hides the banner.
        listener?.onClick()
    }

    private fun onTransferClicked(listener: OnClickListener?, v: View){
        Alerter.hide()
        listener?.onClick()
    }


}
