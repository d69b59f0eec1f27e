/*
 * After a Google login returns a passport, stores the account email as the user and continues if a
 * view is attached. Both lateinit fields must be set before invoking.
 */
package vn.com.quadeno.vcloudcam.ui.passport

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import vn.com.quadeno.vcloudcam.data.entity.Passport

class LoginByGoogleSuccessCallback : Function1<Passport, Unit> {

    lateinit var presenter: PassportPresenter
    lateinit var account: GoogleSignInAccount

    override fun invoke(passport: Passport) {
        presenter.dataManager.setUserPassport(account.email!!)
        if (presenter.isViewAttached) presenter.view.continueAfterLogin()
    }
}
