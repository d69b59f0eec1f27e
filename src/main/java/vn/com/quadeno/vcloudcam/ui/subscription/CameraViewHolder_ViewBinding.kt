/*
 * Fills a CameraViewHolder's view fields by looking up each id in the row view and casting the
 * result to the field's type. findRequiredViewAsType fails when a view is missing and names the
 * field in its error. Construction is marked for the UI thread.
 */
package vn.com.quadeno.vcloudcam.ui.subscription

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.UiThread
import androidx.appcompat.widget.AppCompatImageView
import butterknife.Unbinder
import butterknife.internal.Utils
import vn.com.quadeno.vcloudcam.R

class `ActiveSubscriptionActivity$CameraViewHolder_ViewBinding`<T : ActiveSubscriptionActivity.CameraViewHolder> @UiThread
constructor(target: T, source: View) : Unbinder {

    private var target: T? = target

    init {

        target.actionSelect = Utils.findRequiredViewAsType(source, R.id.button_select, "field 'actionSelect'", Button::class.java)
        target.iconCamera = Utils.findRequiredViewAsType(source, R.id.icon_camera, "field 'iconCamera'", AppCompatImageView::class.java)
        target.resolutionIconInvalid = Utils.findRequiredViewAsType(source, R.id.resolution_icon_invalid, "field 'resolutionIconInvalid'", AppCompatImageView::class.java)
        target.nameView = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'nameView'", TextView::class.java)
        target.resolutionView = Utils.findRequiredViewAsType(source, R.id.text_resolution, "field 'resolutionView'", TextView::class.java)
        target.modelView = Utils.findRequiredViewAsType(source, R.id.text_model, "field 'modelView'", TextView::class.java)
    }

    // Only drops the reference to the holder; fields already assigned keep their views.
    override fun unbind() {
        target = null
    }

}
