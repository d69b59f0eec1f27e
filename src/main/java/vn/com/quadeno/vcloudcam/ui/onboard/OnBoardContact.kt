package vn.com.quadeno.vcloudcam.ui.onboard

/**
 * Empty contract; it only ties the activity and presenter types together.
 */
interface OnBoardContact {

    interface View {

    }

    interface Presenter {

    }

}
