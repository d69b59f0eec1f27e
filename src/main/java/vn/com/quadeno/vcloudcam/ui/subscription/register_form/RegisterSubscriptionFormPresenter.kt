/*
 * Sends the registration form's user information to the repository on the io scheduler and reports
 * the outcome to the activity on the main thread.
 */
package vn.com.quadeno.vcloudcam.ui.subscription.register_form

import com.hb.lib.ui.HBMvpPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import vn.com.quadeno.vcloudcam.data.entity.UserInformation
import vn.com.quadeno.vcloudcam.data.repository.SubscriptionRepository

class RegisterSubscriptionFormPresenter constructor(private val repository: SubscriptionRepository) :
    HBMvpPresenter<RegisterSubscriptionFormActivity>(),
    RegisterSubscriptionFormContact.Presenter {

    fun submitInformation(userInformation: UserInformation) {
        // Repeats the activity's required-field check, so a call with a blank email, name or phone
        // returns without making a request.
        if (userInformation.email.isNullOrBlank() || userInformation.name.isNullOrBlank() || userInformation.phone.isNullOrBlank()) return
        disposables.clear()
        disposables.add(
            repository.subscribeUser(userInformation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The submitted flag is set before the view is told; the view then saves
                        // the information itself.
                        dataManager.setInformationSubmitted(true)
                        view.showSubmitSuccess(userInformation)
                    },
                    {
                        error ->
                        view.showSubmitError()
                    }
                )
        )
    }
}
