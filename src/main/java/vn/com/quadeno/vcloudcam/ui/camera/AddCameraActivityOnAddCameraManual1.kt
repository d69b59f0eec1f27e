/*
 * Item-selection listener that writes the chosen position into a shared IntRef read elsewhere.
 */
package vn.com.quadeno.vcloudcam.ui.camera

import android.view.View
import android.widget.AdapterView

import kotlin.jvm.internal.Ref

class AddCameraActivityOnAddCameraManual1 : AdapterView.OnItemSelectedListener {

    /**
     * Must be assigned before the first selection event, or the lateinit access throws.
     */
    lateinit var selectedPosition : Ref.IntRef

    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?,
                                position: Int, id: Long
    ) {
        selectedPosition.element = position
    }

    /**
     * Leaves the last stored position unchanged.
     */
    override fun onNothingSelected(adapterView: AdapterView<*>?) {

    }
}
