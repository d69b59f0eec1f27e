/*
 * Callback given the CameraLive that a double tap landed on.
 */
package vn.com.quadeno.vcloudcam.ui.main.adapter

import vn.com.quadeno.vcloudcam.data.entity.CameraLive

interface OnDoubleTapCameraListener {
  fun onDoubleTap(camera: CameraLive)
}
