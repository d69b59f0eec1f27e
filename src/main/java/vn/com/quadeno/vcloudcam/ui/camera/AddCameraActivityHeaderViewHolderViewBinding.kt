/*
 * Binds HeaderViewHolder's title to the standard text1 view on construction; unbind releases the
 * holder reference.
 */
package vn.com.quadeno.vcloudcam.ui.camera

import android.view.View
import android.widget.TextView

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

class `AddCameraActivity$HeaderViewHolder_ViewBinding` @UiThread
constructor(target: AddCameraActivity.HeaderViewHolder, view: View
) : Unbinder {

    private var target: AddCameraActivity.HeaderViewHolder? = target

    init {
        target.title = Utils.findRequiredViewAsType(view, android.R.id.text1,
            "field 'title'", TextView::class.java)
    }

    // The holder's title field keeps its view after this.
    override fun unbind() {
        target = null
    }
}
