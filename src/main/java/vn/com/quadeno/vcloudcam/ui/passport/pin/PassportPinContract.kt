package vn.com.quadeno.vcloudcam.ui.passport.pin

/**
 * Contract pairing the activity and presenter; both interfaces declare no members.
 */
interface PassportPinContract {

    companion object

    interface View {

    }

    interface Presenter {

    }

}
