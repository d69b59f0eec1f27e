/*
 * Callback given the clicked view when a camera should be added.
 */
package vn.com.quadeno.vcloudcam.ui.main.adapter

import android.view.View

interface OnAddCameraListener {
  fun onAddCamera(view: View)
}
