/*
 * Runs the viewer login screen: the Google button opens the SSO page in a web screen for a result,
 * and onActivityResult either starts the presenter's account chain or shows an alert for a failure
 * code. The settings popup either closes this screen or opens an access-code dialog, which the
 * presenter then drives through showLoading, hideLoading, showError and goToHome, all looking
 * views up through the dialog field. onLoginSucceeded, called by the presenter, counts the login,
 * stores the admin flag and opens the main screen.
 */
package vn.com.quadeno.vcloudcam.ui.login

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import butterknife.BindView
import butterknife.OnClick
import com.hb.lib.ui.HBMvpActivity
import com.hb.lib.utils.ui.ThemeUtils
import java.net.UnknownHostException
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.navigation.Navigator
import vn.com.quadeno.vcloudcam.ui.basic.DialogUtils

/**
 * Viewer login: Google sign-in through the SSO web page, and the settings popup (back to the other
 * login modes, face registration by access code).
 */
class ViewerLoginActivity : HBMvpActivity<ViewerLoginPresenter>() {
    /**
     * Ties the web login result back to onActivityResult; results under other codes go to the base
     * class.
     */
    private val REQ_CODE_AUTH = 1001
    /**
     * The access-code dialog last shown; presenter callbacks reach its views through it, and each
     * new dialog replaces it.
     */
    private var dialog: AlertDialog? = null
    private var footerViewHolder: FooterViewHolder? = null

    @BindView(R.id.btn_setting_menu)
    lateinit var btnMenuSetting: ImageButton

    @BindView(R.id.button_google_login)
    lateinit var btnGoogleLogin: View

    @BindView(R.id.loading_view_frame)
    lateinit var loadingView: FrameLayout

    @BindView(R.id.view_login_footer)
    lateinit var loginFooterView: View

    override fun getLayoutId(): Int = R.layout.activity_viewer_login

    override fun onCreate(savedInstanceState: Bundle?) {
        App.instance.applyLanguageToActivity(this, false)
        super.onCreate(savedInstanceState)
        // The activity itself is the touch listener for both buttons, and the footer's lambda
        // routes its touches to the same base onTouch.
        btnMenuSetting.setOnTouchListener(this)
        btnGoogleLogin.setOnTouchListener(this)
        footerViewHolder = FooterViewHolder(loginFooterView, this) { v, event -> super.onTouch(v, event) }
    }

    @OnClick(R.id.button_google_login)
    fun onGoogleLogin() {
        // Logs an onLogin analytics event tagged SSO_GOOGLE, then opens the Google SSO page with
        // userAgent=android; the result returns under REQ_CODE_AUTH.
        val param = Bundle()
        param.putString("type", "SSO_GOOGLE")
        App.instance.analytics.logEvent("onLogin", param)
        val webLoginUrl = App.getHostUrl() + "/signin/sso/google?userAgent=android"
        val webTitle = String.format(resources.getString(R.string.button_login_sso), "SSO")
        Navigator.openWeb(this, webTitle, webLoginUrl, REQ_CODE_AUTH)
    }

    @OnClick(R.id.btn_setting_menu)
    fun onShowMenu() {
        // A new popup is built on every tap; being focusable with a background set, it is
        // dismissed by back or by a touch outside it.
        val popupView = LayoutInflater.from(this).inflate(R.layout.dialog_menu_setting, null)
        val popupWindow = PopupWindow(this)
        popupWindow.contentView = popupView
        popupWindow.width = resources.getDimensionPixelSize(R.dimen.dialog_menu_width)
        popupWindow.height = resources.getDimensionPixelSize(R.dimen.dialog_menu_welcome_height)
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Right edge 5 px right of the button's, top 5 px below it, as on the welcome screen.
        val loc = IntArray(2)
        btnMenuSetting.getLocationOnScreen(loc)
        // Example: a button at x=900, 100 px wide, and a 400 px popup give x = 900 − 400 + 100 + 5
        // = 605, so the popup's right edge falls at 1005, 5 px past the button's at 1000.
        popupWindow.showAtLocation(
            popupView, Gravity.NO_GRAVITY,
            loc[0] - popupWindow.width + btnMenuSetting.width + 5, loc[1] + btnMenuSetting.height + 5
        )

        // The welcome screen opened this one and stays below it, so going back changes the mode.
        popupView.findViewById<TextView>(R.id.change_login_mode).setOnClickListener {
            popupWindow.dismiss()
            finish()
        }
        popupView.findViewById<TextView>(R.id.face_register_item).setOnClickListener {
            popupWindow.dismiss()
            showAccessCodeDialog()
        }
    }

    private fun showAccessCodeDialog() {
        // Reuses the generic input dialog layout, overwriting its button, title and error texts
        // with the access-code strings.
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_input_loading, null, false)
        val btnOk = view.findViewById<Button>(R.id.button_ok)
        btnOk.text = resources.getString(R.string.org_key_code_submit)
        val edtCode = view.findViewById<EditText>(R.id.edit_text_dialog_input)
        edtCode.isSingleLine = true
        view.findViewById<TextView>(R.id.text_view_dialog_title).text = resources.getString(R.string.org_key_code_title)
        val txtError = view.findViewById<TextView>(R.id.text_view_error)
        txtError.text = resources.getString(R.string.org_key_code_messsage_error)

        // The window is resized after show: 320 dp converted to pixels wide, height wrapping the
        // content.
        dialog = AlertDialog.Builder(this).setView(view).show()
        dialog!!.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val layoutParams = window.attributes
            layoutParams.width = ThemeUtils.dpToPx(window.context, 320)
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
        }

        view.findViewById<Button>(R.id.button_cancel).setOnClickListener { dialog?.dismiss() }
        // Blank input (empty or only whitespace) shows the empty-field message and never reaches
        // the presenter; any other input is sent exactly as typed, spaces included.
        btnOk.setOnClickListener {
            val accessCode = edtCode.text.toString()
            if (accessCode.isNotBlank()) {
                presenter.verifyAccessCode(accessCode)
            } else {
                txtError.text = resources.getString(R.string.ui_error_empty)
                txtError.visibility = View.VISIBLE
            }
        }
    }

    fun showError(error: Throwable) {
        // An UnknownHostException, thrown when the host name cannot be resolved, shows as no
        // internet; every other error shows as an invalid code.
        val id = if (error is UnknownHostException) R.string.error_no_internet else R.string.org_key_code_messsage_error
        dialog?.findViewById<TextView>(R.id.text_view_error)?.let { txtError ->
            txtError.text = resources.getString(id)
            txtError.visibility = View.VISIBLE
        }
    }

    fun showLoading() {
        dialog?.findViewById<FrameLayout>(R.id.loading_process_view)?.visibility = View.VISIBLE
    }

    fun hideLoading() {
        dialog?.findViewById<FrameLayout>(R.id.loading_process_view)?.visibility = View.GONE
    }

    fun goToHome() {
        dialog?.dismiss()
        Navigator.openFaceRegistration(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQ_CODE_AUTH) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        // RESULT_OK shows the loading frame and starts the account chain, returning without an
        // alert; 1003, 1004 and 1005 each pick an alert message; any other code, including a
        // cancel, returns silently.
        val message = when (resultCode) {
            RESULT_OK -> {
                App.logLoginCompleted("SSO")
                loadingView.visibility = View.VISIBLE
                loadingView.bringToFront()
                // false: a viewer login, stored as not admin, so the live screen loads the viewer's cameras.
                presenter.getAccountInfo(false)
                return
            }
            1003 -> R.string.msg_passport_error_admin
            1004 -> R.string.error_429_too_many_request
            1005 -> R.string.error_general
            else -> return
        }
        DialogUtils.showAlertDialog(this, getString(R.string.alert_title), getString(message)) { }
    }

    /**
     * Raises the stored active-user count by one (2 becomes 3), saves isNormal as the admin flag,
     * then opens the main screen and closes this one.
     */
    fun onLoginSucceeded(isNormal: Boolean) {
        presenter.dataManager.setUserActive(presenter.dataManager.userActive + 1)
        presenter.dataManager.isAdmin = isNormal
        Navigator.openMain(this)
        finish()
    }
}
