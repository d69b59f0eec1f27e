/*
 * Empty presenter and view contracts for the registration form screen.
 */
package vn.com.quadeno.vcloudcam.ui.subscription.register_form

interface RegisterSubscriptionFormContact {

    interface Presenter {

    }

    interface View {


    }
}
