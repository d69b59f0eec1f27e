/*
 * Runs the welcome screen, where the user picks a sign-in route or opens an access-code dialog
 * that leads to face registration. The VNG Cloud and Google buttons open a web page with
 * REQ_CODE_AUTH. When that page returns RESULT_OK, onActivityResult shows the loading frame and
 * asks WelcomePresenter for the account, a chain that ends in onLoginSucceeded opening the main
 * screen. The settings popup opens the access-code dialog, which is kept in dialog so that the
 * presenter's callbacks can update it or close it. The loading and error callbacks do nothing
 * while no dialog has been opened.
 */
package vn.com.quadeno.vcloudcam.ui.login

import android.animation.AnimatorInflater
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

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

class WelcomeActivity : HBMvpActivity<WelcomePresenter>(), WelcomeContract.View {
    /**
     * Set by showAccessCodeDialog and read by every presenter callback below. It is null until the
     * dialog first opens and still holds the last dialog after that dialog is dismissed.
     */
    private var dialog: AlertDialog? = null
    /**
     * Back presses since the last reset. onBackPressed exits when the count is non-zero, and a
     * delayed task sets it back to 0.
     */
    private var backPressCount = 0
    /**
     * Request code shared by both web SSO buttons. onActivityResult handles only results that
     * carry it.
     */
    private val REQ_CODE_AUTH = 1001
    /**
     * Created with the looper of the thread that builds the activity. It is used to delay the
     * popup dismissal.
     */
    private val handler = Handler()
    @BindView(R.id.btn_setting_menu_welcome)
    lateinit var btnMenuSetting: ImageButton

    private var footerViewHolder: FooterViewHolder? = null

    @BindView(R.id.view_login_footer)
    lateinit var loginFooterView: View

    @BindView(R.id.loading_view_frame)
    lateinit var loadingView: FrameLayout

    /**
     * Loads and starts a shrink animator on press and a restore animator on release or cancel. A
     * null event does nothing. It returns false so the event is not consumed and the view's click
     * listener still fires, which the face-register item depends on.
     */
    private fun animateTouch(v: View, event:MotionEvent?): Boolean {
        if (event!= null) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val animDown = AnimatorInflater.loadAnimator(this, R.animator.reduce_size)
                    animDown.setTarget(v)
                    animDown.start()
                }
                MotionEvent.ACTION_UP -> {
                    val animRestore = AnimatorInflater.loadAnimator(this, R.animator.normalize_size)
                    animRestore.setTarget(v)
                    animRestore.start()
                }
                MotionEvent.ACTION_CANCEL -> {
                    val animRestore = AnimatorInflater.loadAnimator(this, R.animator.normalize_size)
                    animRestore.setTarget(v)
                    animRestore.start()
                }
            }
        }
        return false
    }


    override fun getLayoutId(): Int = R.layout.activity_welcome

    @OnClick(R.id.btn_setting_menu_welcome)
    fun onShowMenu() {
        val loc = IntArray(2)
        btnMenuSetting.getLocationOnScreen(loc)
        showMenuPopup(this)
    }

    @OnClick(R.id.button_vngcloud)
    fun onClickVNGCloudButton() {
        val param = Bundle()
        param.putString("type", "SSO_VNGCLOUD")
        App.instance.analytics.logEvent("onLogin", param)
        // The Google button builds the same kind of URL and differs only in the path segment.
        val webLoginUrl = App.getHostUrl() + "/signin/sso/vinadata?userAgent=android"
        // The title string takes one format argument, and both web buttons fill it with SSO.
        val webTitle = String.format(resources.getString(R.string.button_login_sso), "SSO")
        Navigator.openWeb(this, webTitle, webLoginUrl, REQ_CODE_AUTH)
    }

    @OnClick(R.id.button_shared)
    fun onClickLoginSharedButton() {
        val param = Bundle()
        param.putString("type", "SHARE")
        App.instance.analytics.logEvent("onLogin", param)
        // Unlike the SSO buttons, no request code is passed here.
        Navigator.openPassportX(this)
    }

    @OnClick(R.id.button_google)
    fun onClickLoginGoogleButton() {
        val param = Bundle()
        param.putString("type", "SSO_GOOGLE")
        App.instance.analytics.logEvent("onLogin", param)
        val webLoginUrl = App.getHostUrl() + "/signin/sso/google?userAgent=android"
        val webTitle = String.format(resources.getString(R.string.button_login_sso), "SSO")
        Navigator.openWeb(this, webTitle, webLoginUrl, REQ_CODE_AUTH)
    }

    // A second press within 5 seconds exits the app
    override fun onBackPressed() {
        // The increment happens after the test. The first press sees 0, shows the hint and raises
        // the count to 1. Any press before the reset sees 1 or more and exits.
        if (backPressCount++ == 0) {
            Toast.makeText(this, R.string.msg_back_to_exit, Toast.LENGTH_SHORT).show()
            Handler().postDelayed({ backPressCount = 0 }, 5000)
        } else {
            // Clears the app singleton, finishes this activity and those below it in the task,
            // then ends the process.
            App.instance = null
            finishAffinity()
            System.exit(0)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the web SSO result is handled here. Other request codes go to the base class.
        if (requestCode == REQ_CODE_AUTH) {
            when (resultCode) {
                RESULT_OK -> {
                    App.logLoginCompleted("SSO")
                    // Nothing here hides the loading frame. The presenter's chain ends in
                    // onLoginSucceeded on every path, and that finishes this screen.
                    loadingView.visibility = View.VISIBLE
                    loadingView.bringToFront()
                    // Trace of the true value: getAccountInfo(true) passes it to
                    // getAllLanguage(true), then updateTokenFCM(true), then
                    // onLoginSucceeded(true), which stores it as isAdmin.
                    presenter.getAccountInfo(true)
                }
                // Each of the web page's other listed result codes maps to one alert message.
                // Codes not listed, including RESULT_CANCELED, are ignored.
                1003 -> {
                    DialogUtils.showAlertDialog(
                        this, getString(R.string.alert_title),
                        getString(R.string.msg_passport_error_admin)
                    ) { }
                }
                1004 -> {
                    DialogUtils.showAlertDialog(
                        this, getString(R.string.alert_title),
                        getString(R.string.error_429_too_many_request)
                    ) { }
                }
                1005 -> {
                    DialogUtils.showAlertDialog(
                        this, getString(R.string.alert_title),
                        getString(R.string.error_general)
                    ) { }
                }
            }
        } else
            super.onActivityResult(requestCode, resultCode, data)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // The language is applied before super.onCreate so that everything set up there already
        // sees it.
        App.instance.applyLanguageToActivity(this, false)
        super.onCreate(savedInstanceState)
        // Modes 1 and 2 jump straight to another login screen without finishing this one. Any
        // other value leaves the welcome screen shown.
        when (presenter.getLoginMode()) {
            1 -> Navigator.openPassportX(this)
            2 -> Navigator.openViewerLogin(this)
        }
        // Lateinit views are read here, so they must be bound by the time super.onCreate returns.
        // The activity itself is the settings button's touch listener.
        btnMenuSetting.setOnTouchListener(this)

        // Footer touches are forwarded to the same base onTouch handler that the settings button
        // uses.
        footerViewHolder = FooterViewHolder(loginFooterView, this) { v, event ->
            super.onTouch(v, event)

        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // onConfigurationChanged runs only when the activity handles the change itself, so the
        // language is re-applied here.
        App.instance.applyLanguageToActivity(this, false)
    }

    private fun showMenuPopup(activity: Activity) {
        val popupView = LayoutInflater.from(this).inflate(R.layout.dialog_menu_setting, null)
        val txtChangeLoginMode = popupView.findViewById<TextView>(R.id.change_login_mode)

        // INVISIBLE rather than GONE, so the item keeps its space inside the fixed-height popup.
        txtChangeLoginMode.visibility = View.INVISIBLE

        val popupWindow = PopupWindow(activity)
        popupWindow.contentView = popupView
        popupWindow.width = resources.getDimensionPixelSize(R.dimen.dialog_menu_width)
        popupWindow.height =
            resources.getDimensionPixelSize(R.dimen.dialog_menu_welcome_height)
        // A focusable popup takes key events, so the back key closes the popup before reaching
        // onBackPressed.
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val loc = IntArray(2)
        btnMenuSetting.getLocationOnScreen(loc)

        // Lines up the popup's right edge 5 px past the button's right edge. For example, a button
        // at x=900 with width 100 and a popup of width 400 gives 900-400+100+5=605, so the popup
        // spans 605 to 1005.
        val offsetX: Int = loc[0] - popupWindow.width + btnMenuSetting.width + 5
        // The popup's top sits 5 px below the button's bottom edge.
        val offsetY: Int = loc[1] + btnMenuSetting.height + 5

        popupWindow.showAtLocation(
            popupView,
            Gravity.NO_GRAVITY,
            offsetX,
            offsetY
        )

        val faceRegisterView = popupView.findViewById<TextView>(R.id.face_register_item)
        faceRegisterView.setOnClickListener {
            onFaceRegisterClick(popupWindow, it)
        }
        // animateTouch returns false, so the click listener above still runs after the press
        // animation starts.
        faceRegisterView.setOnTouchListener { view, event ->
            animateTouch(view, event)
        }
    }

    private fun dismissPopup(popupWindow: PopupWindow) {
        popupWindow.dismiss()
    }

    private fun onFaceRegisterClick(popupWindow: PopupWindow, view: View) {
        // The dismissal is posted on the shared handler to run 200 ms later, while the dialog
        // opens at once. The popup is passed in so the right one is closed.
        handler.postDelayed({ dismissPopup(popupWindow) }, 200)
        showAccessCodeDialog()
    }

    private fun showAccessCodeDialog() {
        val view = LayoutInflater.from(this.rootView.context).inflate(R.layout.dialog_input_loading, null, false)

        val builder = AlertDialog.Builder(this.rootView.context)
        builder.setView(view)

        val btnCancel = view.findViewById<Button>(R.id.button_cancel)
        val btnOk = view.findViewById<Button>(R.id.button_ok)

        btnOk.text = resources.getString(R.string.org_key_code_submit)
        val edtCode = view.findViewById<EditText>(R.id.edit_text_dialog_input)
        edtCode.isSingleLine = true
        val txtTitle = view.findViewById<TextView>(R.id.text_view_dialog_title)
        txtTitle.text = resources.getString(R.string.org_key_code_title)
        val txtError = view.findViewById<TextView>(R.id.text_view_error)
        txtError.text = resources.getString(R.string.org_key_code_messsage_error)

        // show() builds and displays the dialog. The window size is changed afterwards, with 320
        // dp converted to pixels for this screen's density.
        dialog = builder.show()
        dialog!!.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val layoutParams = window.attributes
            layoutParams.width = ThemeUtils.dpToPx(window.context, 320)
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
        }

        btnCancel.setOnClickListener {
            dialog?.dismiss()
        }
        btnOk.setOnClickListener {
            val access_code = edtCode.text.toString()
            // Whitespace-only input counts as empty. It writes the empty-field message into the
            // same error view that showError uses.
            if (access_code.isNotBlank())
                presenter.verifyAccessCode(access_code)
            else {
                (dialog!!.findViewById(R.id.text_view_error) as TextView?)?.let { error ->
                    error.text = resources.getString(R.string.ui_error_empty)
                    error.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun showError(error: Throwable) {
        // A missing host means no network. Any other failure is reported as a bad code.
        val id = if (error is UnknownHostException) R.string.error_no_internet else R.string.org_key_code_messsage_error
        // Errors come only from verifyAccessCode, which is reached through this dialog. If the
        // dialog was never opened, nothing is shown.
        if (dialog != null) {
            (dialog!!.findViewById(R.id.text_view_error) as TextView?)?.let { txtError ->
                txtError.text = resources.getString(id)
                txtError.visibility = View.VISIBLE
            }
        }
    }

    override fun hideLoading() {
        // Toggles the loading overlay inside the dialog. verifyAccessCode shows it before the
        // request and hides it on both outcomes.
        if (dialog != null) {
            (dialog!!.findViewById(R.id.loading_process_view) as FrameLayout?)?.visibility = View.GONE
        }
    }

    override fun showLoading() {
        if (dialog != null) {
            (dialog!!.findViewById(R.id.loading_process_view) as FrameLayout?)?.visibility = View.VISIBLE
        }
    }

    override fun goToHome() {
        // Called once the access code is accepted. It closes the dialog, then opens face
        // registration.
        if (dialog != null) {
            dialog!!.dismiss()
        }
        Navigator.openFaceRegistration(this)
    }

    override fun onLoginSucceeded(isNormal: Boolean) {
        // Counts successful logins by adding one to the stored value.
        presenter.dataManager.setUserActive(presenter.dataManager.userActive + 1)
        // Receives the isNewLogin value that the presenter carried down its chain.
        presenter.dataManager.isAdmin = isNormal
        Navigator.openMain(this)
        finish()
    }

}
