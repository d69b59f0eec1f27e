/*
 * Declares the empty View and Presenter contracts that the add-camera option screen pairs with.
 */
package vn.com.quadeno.vcloudcam.ui.camera_management.add_camera_option

interface AddCameraOptionContact {
    interface View {

    }

    interface Presenter {

    }
}
