/*
 * Binds CameraViewHolder's five view fields with ButterKnife. The constructor looks up each
 * required view by id, checks its type and assigns it to the matching lateinit field. unbind only
 * drops this object's reference to the holder.
 */
package vn.com.quadeno.vcloudcam.ui.camera

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

import vn.com.quadeno.vcloudcam.R

class `AddCameraActivity$CameraViewHolder_ViewBinding` @UiThread
constructor(target: AddCameraActivity.CameraViewHolder, view: View
) : Unbinder {

    private var target: AddCameraActivity.CameraViewHolder? = target

    init {
        // findRequiredViewAsType fails with the quoted field description when a view is missing or
        // has another type.
        target.thumbnail = Utils.findRequiredViewAsType(view, R.id.image_view_thumbnail,
            "field 'thumbnail'", ImageView::class.java
        )
        target.name = Utils.findRequiredViewAsType(view, R.id.text_view_name,
            "field 'name'", TextView::class.java)
        target.resolution = Utils.findRequiredViewAsType(view, R.id.text_view_solution,
            "field 'resolution'", TextView::class.java)
        target.hubName = Utils.findRequiredViewAsType(view, R.id.text_view_hub_name,
            "field 'hubName'", TextView::class.java)
        target.actionButton = Utils.findRequiredViewAsType(view, R.id.button_action,
            "field 'actionButton'", Button::class.java)

    }

    // The holder's fields keep their views; only this binding's reference to the holder is
    // cleared.
    override fun unbind() {
        target = null
    }
}
