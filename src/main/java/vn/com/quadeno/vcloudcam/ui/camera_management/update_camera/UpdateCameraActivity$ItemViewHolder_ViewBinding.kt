/*
 * When constructed, binds an UpdateCameraActivity.ItemViewHolder's checkButton and nameView by id,
 * as an ImageView and a TextView, from the item view. unbind only drops this binding's reference
 * to the holder and leaves the assigned views in place.
 */
package vn.com.quadeno.vcloudcam.ui.camera_management.update_camera

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

import vn.com.quadeno.vcloudcam.R

class `UpdateCameraActivity$ItemViewHolder_ViewBinding` @UiThread constructor(target: UpdateCameraActivity.ItemViewHolder, view: View) : Unbinder {

    private var target: UpdateCameraActivity.ItemViewHolder? = target

    init {
        target.checkButton = Utils.findRequiredViewAsType(view, R.id.image_view_state, "field 'checkButton'", ImageView::class.java)
        target.nameView = Utils.findRequiredViewAsType(view, R.id.text_view_name, "field 'nameView'", TextView::class.java)
    }

    override fun unbind() {
        target = null
    }

}
