package vn.com.quadeno.vcloudcam.ui.camera

import vn.com.quadeno.vcloudcam.data.entity.CameraLive

object CameraPrioritizer {

    // Cameras with a hub are marked online and appended; the others are put in front.
    fun prioritizeCameras(inputCameras: List<CameraLive>): ArrayList<CameraLive> {
        val prioritizedCameras = ArrayList<CameraLive>()
        for (camera in inputCameras) {
            if(camera.hub != null){
                camera.isOnline = true
                prioritizedCameras.add(camera)
            } else {
                // Inserting at index 0 reverses hub-less cameras: [A hub, B none, C none, D hub]
                // gives [C, B, A, D].
                prioritizedCameras.add(0, camera)
            }
        }

        return prioritizedCameras
    }
}
