/*
 * Callback given the CameraLive that a single tap landed on.
 */
package vn.com.quadeno.vcloudcam.ui.main.adapter

import vn.com.quadeno.vcloudcam.data.entity.CameraLive

interface OnTapCameraListener {
  fun onTap(cameraLive: CameraLive)
}
