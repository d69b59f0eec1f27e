/*
 * Shows a form for a user's name, phone, email and note, and submits it through the presenter. On
 * create, stored user information from dataManager decides the mode. If it is present, the fields
 * are filled in and disabled, the received message is shown, and the toolbar's check button just
 * goes back. If it is absent, the fields are editable and the email is prefilled from
 * App.instance.userIdentifier. The check button requires email, name and phone, then asks for
 * confirmation before calling submitInformation. The presenter reports the outcome through
 * showSubmitSuccess or showSubmitError.
 */
package vn.com.quadeno.vcloudcam.ui.subscription.register_form

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.TextView
import butterknife.BindView
import com.hb.lib.ui.HBMvpActivity
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.entity.UserInformation
import vn.com.quadeno.vcloudcam.navigation.Navigator
import vn.com.quadeno.vcloudcam.ui.basic.DialogUtils
import vn.com.quadeno.vcloudcam.ui.basic.ToolbarUtils

class RegisterSubscriptionFormActivity :
    HBMvpActivity<RegisterSubscriptionFormPresenter>(),
    RegisterSubscriptionFormContact.View {

    @BindView(R.id.toolbar_customize)
    lateinit var mToolbar: View

    @BindView(R.id.full_name_text_view)
    lateinit var fullName: TextView

    @BindView(R.id.phone_number_text_view)
    lateinit var phoneNumber: TextView

    @BindView(R.id.email_text_view)
    lateinit var email: TextView

    @BindView(R.id.note_text_view)
    lateinit var note: TextView

    @BindView(R.id.messageReceived)
    lateinit var messageReceived: View

    override fun getLayoutId(): Int {
        return R.layout.activity_register_subscription
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Language is applied here as well as in onCreate, so a configuration change that keeps
        // the activity alive still gets it.
        App.instance.applyLanguageToActivity(this, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.instance.applyLanguageToActivity(this, false)

        // Read once. The toolbar listener captures this value, so saving information later in
        // showSubmitSuccess does not change how the check button behaves on this screen.
        val currentUserInfo: UserInformation? = presenter.dataManager.getUserInformation()

        // The two options after the title keep their default values
        ToolbarUtils.setupSimpleToolbar(
            mToolbar, getString(R.string.information_title),
            onClick = View.OnClickListener { onBackPressed() },
            rightVisible = true,
            rightIcons = listOf(R.drawable.ic_check_white_24dp),
            rightListeners = listOf(
                View.OnClickListener {
                    if (currentUserInfo != null) {
                        onBackPressed()
                    } else {
                        // Note is optional. A blank email, name or phone only shows an alert, and
                        // nothing is sent.
                        if (email.text.isNullOrBlank() || fullName.text.isNullOrBlank() || phoneNumber.text.isNullOrBlank()) {
                            DialogUtils.showAlertDialog(
                                this,
                                getString(R.string.alert_title),
                                getString(R.string.msg_fill_all_form),
                                View.OnClickListener { }
                            )
                        } else {
                            // Only the confirm listener submits; the cancel listener does nothing.
                            DialogUtils.showConfirmDialogWithCancel(
                                this,
                                getString(R.string.alert_title),
                                getString(R.string.confirm_send_information),
                                getString(R.string.button_confirm_01),
                                null,
                                View.OnClickListener { presenter.submitInformation(UserInformation(fullName.text.toString(), phoneNumber.text.toString(), email.text.toString(), note.text.toString())) },
                                View.OnClickListener { }
                            )
                        }
                    }
                }
            )
        )

        if (currentUserInfo != null) {
            fullName.text = currentUserInfo.name
            fullName.isEnabled = false
            phoneNumber.text = currentUserInfo.phone
            phoneNumber.isEnabled = false
            email.text = currentUserInfo.email
            email.isEnabled = false
            note.text = currentUserInfo.note
            note.isEnabled = false
            messageReceived.visibility = View.VISIBLE
        } else {
            // With no stored information, the email field starts from App.instance.userIdentifier
            // but stays editable.
            email.text = App.instance.userIdentifier
            messageReceived.visibility = View.GONE
        }
    }

    /**
     * Persists the submitted information before showing the dialog, so reopening this form shows
     * it read-only. The dialog's button goes to the main screen through Navigator.openMain.
     */
    fun showSubmitSuccess(userInformation: UserInformation) {
        presenter.dataManager.saveUserInformation(userInformation)
        DialogUtils.showAlertDialogWithButtonText(
            this,
            getString(R.string.alert_title),
            getString(R.string.send_information_success),
            getString(R.string.button_back_to_live),
            View.OnClickListener { Navigator.openMain(this) }
        )
    }

    fun showSubmitError() {
        DialogUtils.showAlertDialog(
            this,
            getString(R.string.alert_title),
            getString(R.string.error_general),
            View.OnClickListener {}
        )
    }
}
