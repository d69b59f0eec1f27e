/*
 * Member-less contracts: AddCameraActivity implements View only as a type.
 */
package vn.com.quadeno.vcloudcam.ui.camera

interface AddCameraContract {
    interface View {
    }

    interface Presenter {
    }
}
