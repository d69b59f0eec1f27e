package vn.com.quadeno.vcloudcam.ui.basic.fisheye

/**
 * Empty marker interfaces that pair FishEyeActivity as view with FishEyePresenter.
 */
interface FishEyeContact {

    interface View {

    }

    interface Presenter {

    }

    companion object {

    }
}
