/*
 * Runs the passport login screen: it fills in the saved username and password, checks the input,
 * and hands valid credentials to the presenter when the user completes the slide control. Web
 * sign-in is opened as a separate page, and its result comes back through onActivityResult. The
 * presenter's callbacks continueAfterLogin and onPassportLoaded send the user on: to the PIN
 * screen when the passport requires an OTP, otherwise toward the main screen, closing this one.
 * Errors are shown in the inline label or in an alert, and showError also resets a completed
 * slider so the user can try again.
 */
package vn.com.quadeno.vcloudcam.ui.passport

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import butterknife.Action
import butterknife.BindView
import butterknife.OnClick
import com.hb.lib.ui.HBMvpActivity
import com.hb.lib.utils.KeyboardUtils
import com.ncorti.slidetoact.SlideToActView
import java.net.UnknownHostException
import retrofit2.HttpException
import timber.log.Timber
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.navigation.Navigator
import vn.com.quadeno.vcloudcam.ui.basic.DialogUtils
import vn.com.quadeno.vcloudcam.ui.login.FooterViewHolder
import vn.com.quadeno.vcloudcam.utils.AppUtils
import vn.com.quadeno.vcloudcam.utils.http.ErrorMessage

class PassportXActivity : HBMvpActivity<PassportPresenter>(), PassportContract.View {

    @BindView(R.id.passport_username)
    lateinit var mUserView: TextView
    @BindView(R.id.passport_password)
    lateinit var mPassView: TextView
    @BindView(R.id.toggle_password_btn)
    lateinit var btnTogglePassword: ImageView
    @BindView(R.id.button_passport_sso_login)
    lateinit var btnSsoLogin: TextView

    @BindView(R.id.checkbox_save_password)
    lateinit var mSavePasswordView: CheckBox
    @BindView(R.id.text_view_error)
    lateinit var mErrorView: TextView
    @BindView(R.id.loading_view_frame)
    lateinit var loadingView: FrameLayout
    @BindView(R.id.text_view_flavor)
    lateinit var mFlavorView: TextView
    @BindView(R.id.slide_to_act_view)
    lateinit var mSlideToActView: SlideToActView
    @BindView(R.id.view_login_footer)
    lateinit var loginFooterView: View

    private lateinit var footerViewHolder: FooterViewHolder

    /**
     * Starts at 0 and is set to 1 in onCreate when the app is not on-premise. It is passed to
     * presenter.login and picks the username rule in validateCredentials.
     */
    private var loginType = 0
    /**
     * Only reached through safe calls in hideLoadingDialog and showConnectionError, so both do
     * nothing while this is null.
     */
    private var dialog: AlertDialog? = null
    private val handler = Handler()

    @BindView(R.id.view_group_passport_login_access)
    lateinit var mLoginAccessViewGroup: View

    @BindView(R.id.view_group_passport_login_vinadata)
    lateinit var mLoginAdminViewGroup: View

    override fun getLayoutId(): Int {
        return R.layout.activity_passport_x
    }

    /**
     * Hides the progress frame inside the dialog's own layout, not the screen-level loadingView.
     */
    override fun hideLoadingDialog() {
        dialog?.findViewById<FrameLayout>(R.id.loading_process_view)?.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.instance.applyLanguageToActivity(this, true)

        // Starts hidden. showLoadingView shows it, and hideLoadingView or loginError hides it
        // again.
        loadingView.visibility = View.GONE

        // display saved user & pass
        val dataManager = presenter.dataManager

        val pass = dataManager.passPassport

        // The stored username and password are put back into the fields, so a returning user only
        // needs to slide.
        mUserView.text = dataManager.userPassport
        mPassView.text = pass
        AppUtils.hideErrorOnTextChange(mUserView, mErrorView)
        AppUtils.hideErrorOnTextChange(mPassView, mErrorView)
        // Always starts checked, whatever was chosen last time, so presenter.login receives true
        // unless the user unticks it.
        mSavePasswordView.isChecked = true

        // display flavor & app version
        val versionName = App.getEnvironmentName() +
            "\nVersion " + AppUtils.getVersionName(this) + " (" + AppUtils.getVersionCode(this) + ")"
        mFlavorView.text = versionName
        // The environment and version text is built but kept hidden.
        mFlavorView.visibility = View.GONE
        // Finishing the slide gesture is what starts attemptLogin.
        mSlideToActView!!.onSlideCompleteListener = object : SlideToActView.OnSlideCompleteListener {
            override fun onSlideComplete(view: SlideToActView) {
                attemptLogin()
            }
        }

        mSlideToActView.onSlideToActAnimationEventListener = object : SlideToActView.OnSlideToActAnimationEventListener {
            override fun onSlideCompleteAnimationEnded(view: SlideToActView) {
                // When the completion animation ends, the outer color becomes background and the
                // inner color white. The reset animation swaps these two back.
                view.outerColor = ContextCompat.getColor(this@PassportXActivity, R.color.background)
                view.innerColor = ContextCompat.getColor(this@PassportXActivity, R.color.white)
            }

            override fun onSlideResetAnimationStarted(view: SlideToActView) {
                view.innerColor = ContextCompat.getColor(this@PassportXActivity, R.color.background)
                view.outerColor = ContextCompat.getColor(this@PassportXActivity, R.color.white)
            }

            override fun onSlideResetAnimationEnded(view: SlideToActView) {

            }

            override fun onSlideCompleteAnimationStarted(view: SlideToActView, value: Float) {
                // After 500 ms the colors go back to the same pair that onSlideResetAnimationStarted sets.
                Handler().postDelayed({
                    view.innerColor =ContextCompat.getColor(this@PassportXActivity, R.color.background)
                    view.outerColor =ContextCompat.getColor(this@PassportXActivity, R.color.white)
                }, 500)
            }


        }
        // Both branches show the access group and hide the admin group. They differ only in
        // loginType, which becomes 1 off-premise and stays 0 on-premise.
        if (!App.isOnPremise()) {
            mLoginAccessViewGroup.visibility = View.VISIBLE

            mLoginAdminViewGroup.visibility = View.GONE
            loginType = 1
        } else {
            mLoginAdminViewGroup.visibility = View.GONE
            mLoginAccessViewGroup.visibility = View.VISIBLE
        }

        // Clears the view mode and both selected camera group slots before any login, so no
        // selection carries over from an earlier session.
        dataManager.viewMode = 0
        dataManager.setGroupCameraSelected(null)
        dataManager.setGroupCameraSelected(null, 1)
        // The toggle button gets the activity itself as its touch listener. Its click is handled
        // separately by toggleDisplayPassword.
        btnTogglePassword.setOnTouchListener(this)

        // Touches inside the footer are passed on to the base class onTouch.
        footerViewHolder = FooterViewHolder(loginFooterView, this) { view, event -> super.onTouch(view, event) }
    }

    private val buttonStyleAction = Action<Button> { button, index ->
        button.setBackgroundResource(R.color.transparent)
        button.setTextColor(ContextCompat.getColor(button.context, R.color.passport_text_segment))
    }

    @OnClick(R.id.btn_go_back)
    fun onGoBack() {
        Timber.d("onGoBack")
        onBackPressed()
    }

    @OnClick(R.id.toggle_password_btn) // toggles the password visibility and its icon
    fun toggleDisplayPassword() {
        // Only an input type of exactly 129 switches the field to plain text and shows the hide
        // icon. Any other value, including the plain text type set here, switches to masked. So
        // tapping twice from a masked start ends masked again.
        if (mPassView.inputType == 129) {
            mPassView.inputType = InputType.TYPE_CLASS_TEXT
            mPassView.transformationMethod = HideReturnsTransformationMethod.getInstance()
            btnTogglePassword.setImageResource(R.drawable.ic_hide_password)
        } else {
            mPassView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            mPassView.transformationMethod = PasswordTransformationMethod.getInstance()
            btnTogglePassword.setImageResource(R.drawable.ic_show_password)
        }
    }

    @OnClick(R.id.button_passport_sso_login)
    fun onLoginSSO() {
        // Built from the host URL plus a fixed path. The page opens with request code 1001, which
        // onActivityResult handles.
        val ssoUrl = App.getHostUrl() + "/signin/sso/vinadata?userAgent=android"
        // Puts "SSO" into the placeholder of the button_login_sso string.
        val ssoActionTitle =
            String.format(resources.getString(R.string.button_login_sso), "SSO")
        // request code 1001: SSO login page
        Navigator.openWeb(this, ssoActionTitle, ssoUrl, 1001)
    }

    fun attemptLogin() {
        // Hides the keyboard first, so the error label or loading view that follows is not
        // covered.
        KeyboardUtils.hideKeyboardFromActivity(this)

        val userName = mUserView.text.toString()
        val passWord = mPassView.text.toString()
        // On failure, validateCredentials has already shown the error and reset the slider, so no
        // request is sent.
        if (!validateCredentials(userName, passWord)) return

        presenter.login(loginType, userName, passWord, mSavePasswordView.isChecked)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request 1000 on success counts one more active user and replaces this screen with main.
        // Any other result hides the loading view and resets the slider.
        when (requestCode) {
            1000 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Login by account
                    presenter.dataManager.setUserActive(presenter.dataManager.userActive + 1)
                    Navigator.openMain(this)
                    finish()
                }else{
                    hideLoadingView()
                    mSlideToActView.resetSlider()
                }
            }

            1001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A successful web sign-in skips the credential check and goes straight to
                    // loading account info with true.
                    showLoadingView()
                    presenter.getAccountInfo(true)
                } else {
                    // Codes 1003, 1004 and 1005 each show an alert with its own message. Any other
                    // failing code shows nothing, and the slider is left as it is.
                    when(resultCode)
                    {
                        1003 -> {
                            DialogUtils.showAlertDialog(this, getString(R.string.alert_title), getString(R.string.msg_passport_error_admin), {
                            })
                        }

                        1004 -> {
                            DialogUtils.showAlertDialog(this, getString(R.string.alert_title), getString(R.string.error_429_too_many_request), {
                            })
                        }

                        1005 -> {
                            DialogUtils.showAlertDialog(this, getString(R.string.alert_title), getString(R.string.error_general), {
                            })
                        }
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)

        }
    }

    /**
     * Checks run in this order: empty username, empty password, then username format. Each failure
     * shows its message and focuses the field at fault. On-premise, any non-empty username passes.
     */
    private fun validateCredentials(userName: String, passWord: String): Boolean {
        if (TextUtils.isEmpty(userName)) {
            val errorStr = resources.getString(R.string.ui_error_username_empty)
            showError(errorStr)
            mUserView.requestFocus()
            return false
        }

        if (TextUtils.isEmpty(passWord)) {
            val errorStr = resources.getString(R.string.ui_error_password_empty)
            showError(errorStr)
            mPassView.requestFocus()
            return false
        }

        val isAllPassed = if (!App.isOnPremise()) {

            if (loginType == 0)
                Patterns.EMAIL_ADDRESS.matcher(userName).matches()
            else {
                // With loginType 1, any username containing a dot passes. For example, "john.doe"
                // passes and "johndoe" is rejected.
                userName.contains('.')
            }
        } else true

        if (!isAllPassed) {
            val errorStr = resources.getString(R.string.ui_error_username_invalid)
            showError(errorStr)
            mUserView.requestFocus()
        }
        return isAllPassed
    }

    override fun showError(msg: String) {
        mErrorView.text = msg
        mErrorView.visibility = View.VISIBLE
        // The slider resets only if it had completed, so an error after a slide lets the user
        // slide again.
        if(mSlideToActView.isCompleted()){
            mSlideToActView.resetSlider()
        }
    }

    override fun showLoadingView() {
        // Brought to the front so the overlay covers sibling views that were added after it.
        loadingView.bringToFront()
        loadingView.visibility = View.VISIBLE
    }

    override fun hideLoadingView() {
        loadingView.visibility = View.GONE
    }

    //SSO
    override fun showConnectionError(error: Throwable) {
        // An unknown host is treated as having no internet and gets that message. Any other
        // throwable gets the organisation-key error message. Both go into the dialog's error label
        // and make it visible.
        if (error is UnknownHostException) {

            dialog?.findViewById<TextView>(R.id.text_view_error)?.apply {
                text = this@PassportXActivity.resources.getString(R.string.error_no_internet)

            }?.visibility = View.VISIBLE
        } else {
            dialog?.findViewById<TextView>(R.id.text_view_error)?.apply {
                text = this@PassportXActivity.resources.getString(R.string.org_key_code_messsage_error)

            }?.visibility = View.VISIBLE
        }
    }

    //end SSO

    override fun loginError(error: Throwable, lowercaseMsg: String?) {
        // Three outcomes. HTTP 429 gives the too-many-requests message inline. Another HTTP error
        // whose body contains "error.not-allow-mobile" or "ip-not-allow" gives an alert.
        // Everything else gives the generic access error inline. For example, a 403 whose body
        // mentions ip-not-allow opens the alert.
        hideLoadingView()
        val isShowErrorDialog: Boolean
        val message: String
        if (error is HttpException) {
            if (error.code() == 429) {
                isShowErrorDialog = false
                message = getString(R.string.error_429_too_many_request)
            } else {
                // Uses the lowercase message from the caller when it is not null, and otherwise
                // reads the body from the exception. The keys being matched are lowercase.
                val errorBody = lowercaseMsg ?: ErrorMessage.readLowercaseErrorBody(error)
                if (errorBody.contains("error.not-allow-mobile")
                    || errorBody.contains("ip-not-allow")
                ) {
                    message = getString(R.string.error_not_allow_mobile)
                    isShowErrorDialog = true
                } else {
                    message = getString(R.string.msg_passport_error_accessuser)
                    isShowErrorDialog = false
                }
            }
        } else {
            isShowErrorDialog = false
            message = getString(R.string.msg_passport_error_accessuser)
        }

        if (isShowErrorDialog) {
            //  show error message
            DialogUtils.showAlertDialog(
                this,
                getString(R.string.alert_title),
                message
            ) { showError(message) }
        } else {
            showError(message)
        }
    }

    override fun continueAfterLogin() {
        // The !! throws if no passport is stored, so this must only run after the login has saved
        // one.
        val passport = presenter.dataManager.getPassport()!!

        // An OTP-protected account resets the OTP tick counter to 0 and opens the PIN screen.
        // Otherwise the login is logged as complete and account info is requested with the current
        // manager flag.
        if (passport.requireOTP) {
            // Login by access code
            presenter.dataManager.currentTickOtp = 0
            Navigator.openPassportPin(this)
        } else {
            // Login by account
            App.logLoginCompleted("SHARE")
            presenter.getAccountInfo(App.instance.isManager)
        }
    }

    override fun onPassportLoaded(isSuperAdmin: Boolean) {
        // The admin flag is stored before routing, so the screens opened next can read it.
        presenter.dataManager.isAdmin = isSuperAdmin
        val passport = presenter.dataManager.getPassport()!!

        // The same OTP check as continueAfterLogin runs again here, because the SSO path reaches
        // this point without going through that method.
        if (passport.requireOTP) {
            // Login by access code
            presenter.dataManager.currentTickOtp = 0
            Navigator.openPassportPin(this)
        } else {
            // Login by account
            presenter.dataManager.setUserActive(presenter.dataManager.userActive + 1)
            // Opening main and finishing keeps the user from pressing back into the login screen.
            Navigator.openMain(this)
            finish()

        }
    }

    companion object
}
