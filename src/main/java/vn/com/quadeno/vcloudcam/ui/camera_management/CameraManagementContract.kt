/*
 * Groups the empty View and Presenter interfaces; CameraManagementActivity implements View.
 */
package vn.com.quadeno.vcloudcam.ui.camera_management

interface CameraManagementContract {

    companion object {

    }

    interface View {

    }

    interface Presenter {

    }
}
