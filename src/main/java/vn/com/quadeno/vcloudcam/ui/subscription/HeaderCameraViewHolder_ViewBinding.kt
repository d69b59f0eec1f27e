/*
 * Fills a HeaderCameraViewHolder's title and info icon from the header view, failing with the
 * field name if either view is missing. unbind only clears the reference to the holder.
 */
package vn.com.quadeno.vcloudcam.ui.subscription

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import androidx.appcompat.widget.AppCompatImageView
import butterknife.Unbinder
import butterknife.internal.Utils
import vn.com.quadeno.vcloudcam.R

class `ActiveSubscriptionActivity$HeaderCameraViewHolder_ViewBinding`<T : ActiveSubscriptionActivity.HeaderCameraViewHolder> @UiThread
constructor(target: T, source: View) : Unbinder {

    private var target: T? = target

    init {

        target.title = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'title'", TextView::class.java)
        target.iconInfo = Utils.findRequiredViewAsType(source, R.id.icon_info, "field 'iconInfo'", AppCompatImageView::class.java)
    }

    override fun unbind() {
        target = null
    }

}
