/*
 * Shows a change-password form with three masked fields, each with its own show/hide toggle, and a
 * toolbar check action that validates the input before handing the old and new passwords to the
 * presenter. Validation stops at the first failing field, so only that field's error view is
 * shown. The presenter then calls back onPasswordChangeSuccess or showOldPasswordError. On success
 * the fields are cleared, and dismissing the alert clears the presenter's dataManager and opens
 * the welcome screen. The app language is applied at creation and again on each configuration
 * change.
 */
package vn.com.quadeno.vcloudcam.ui.changepass

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import butterknife.BindView

import com.google.android.material.textfield.TextInputEditText

import timber.log.Timber

import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.navigation.Navigator
import vn.com.quadeno.vcloudcam.ui.base.BaseDrawerActivity
import vn.com.quadeno.vcloudcam.ui.basic.DialogUtils
import vn.com.quadeno.vcloudcam.ui.basic.ToolbarUtils

class ChangePasswordActivity : BaseDrawerActivity<ChangePasswordPresenter>(), ChangePasswordContact.View {
    @BindView(R.id.toolbar_customize)
    lateinit var mToolbar: View

    @BindView(R.id.button_toggle_oldpass)
    lateinit var btnToggleCurrentPw: ImageButton

    @BindView(R.id.button_toggle_newpass)
    lateinit var btnToggleNewPw: ImageButton

    @BindView(R.id.button_toggle_renewpass)
    lateinit var btnToggleConfirmNewPw: ImageButton

    @BindView(R.id.old_password)
    lateinit var oldPassInput: TextInputEditText

    @BindView(R.id.new_password)
    lateinit var newPassInput: TextInputEditText

    @BindView(R.id.renew_password)
    lateinit var reNewPassInput: TextInputEditText

    @BindView(R.id.old_password_error)
    lateinit var oldPassError: TextView

    @BindView(R.id.new_password_error)
    lateinit var newPassError: TextView

    @BindView(R.id.renew_password_error)
    lateinit var reNewPassError: TextView

    override fun getLayoutId(): Int {
        return R.layout.activity_changepass
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Result code 10001 is set before the back navigation, so a caller that started this
        // screen for a result receives it.
        setResult(10001)
        super.onBackPressed()
        finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The activity handles this configuration change itself instead of being recreated, so the
        // language has to be applied again here.
        App.instance.applyLanguageToActivity(this, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Marks this screen's entry as checked in the drawer.
        navigationView.setCheckedItem(R.id.menu_change_password)
        App.instance.applyLanguageToActivity(this, true)

        // Initialize errors
        oldPassError.visibility = View.GONE
        // The error views stay hidden until validation or a presenter callback shows one.
        newPassError.visibility = View.GONE
        reNewPassError.visibility = View.GONE

        // Set up password toggle listeners
        val passwordToggleListener = View.OnClickListener { v: View? ->
            if (v is ImageButton) {
                // One listener serves all three toggles and picks the field by button id; each
                // branch flips its field between plain text and masked input and swaps the icon to
                // match.
                when (v.id) {
                    R.id.button_toggle_newpass -> {
                        // A field counts as masked only when its inputType is exactly
                        // TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_PASSWORD; any other value falls
                        // to the else branch, so the first tap masks the field.
                        if (newPassInput.inputType == (InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT)) {
                            newPassInput.inputType = InputType.TYPE_CLASS_TEXT
                            newPassInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
                            // While the text is visible, the icon offers hiding it again.
                            v.setImageResource(R.drawable.ic_hide_password)
                        } else {
                            newPassInput.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                            newPassInput.transformationMethod = PasswordTransformationMethod.getInstance()
                            v.setImageResource(R.drawable.ic_show_password)
                        }
                        // Puts the caret back at the end of the text after the type change; the !!
                        // throws if the field has no text object.
                        newPassInput.setSelection(newPassInput.text!!.length)
                    }
                    R.id.button_toggle_oldpass -> {
                        if (oldPassInput.inputType == (InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT)) {
                            oldPassInput.inputType = InputType.TYPE_CLASS_TEXT
                            oldPassInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
                            v.setImageResource(R.drawable.ic_hide_password)
                        } else {
                            oldPassInput.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                            oldPassInput.transformationMethod = PasswordTransformationMethod.getInstance()
                            v.setImageResource(R.drawable.ic_show_password)
                        }
                        oldPassInput.setSelection(oldPassInput.text!!.length)
                    }
                    R.id.button_toggle_renewpass -> {
                        if (reNewPassInput.inputType == (InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT)) {
                            reNewPassInput.inputType = InputType.TYPE_CLASS_TEXT
                            reNewPassInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
                            v.setImageResource(R.drawable.ic_hide_password)
                        } else {
                            reNewPassInput.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                            reNewPassInput.transformationMethod = PasswordTransformationMethod.getInstance()
                            v.setImageResource(R.drawable.ic_show_password)
                        }
                        reNewPassInput.setSelection(reNewPassInput.text!!.length)
                    }
                }
            }
        }

        btnToggleCurrentPw.setOnClickListener(passwordToggleListener)
        btnToggleNewPw.setOnClickListener(passwordToggleListener)
        btnToggleConfirmNewPw.setOnClickListener(passwordToggleListener)

        // Route touches on the toggle buttons to the activity's touch handler
        btnToggleNewPw.setOnTouchListener(this)
        btnToggleCurrentPw.setOnTouchListener(this)
        btnToggleConfirmNewPw.setOnTouchListener(this)

        // Set up toolbar
        ToolbarUtils.setupSimpleToolbar(
            mToolbar,
            resources.getString(R.string.changepass_title),
            true,
            R.drawable.ic_button_back,
            {
                // The back arrow reuses onBackPressed, so it also sets result code 10001.
                onBackPressed()
            }, true, listOf(
                R.drawable.ic_check_white_24dp
            ),
            listOf(View.OnClickListener { validateAndSubmit() }),
            { v: View?, event: MotionEvent ->
                super.onTouch(v, event)
            }
        )
    }

    /**
     * Checks old, new and confirm in that order and returns at the first failure. The presenter is
     * called only when all three pass.
     */
    private fun validateAndSubmit() {
        // Hide all errors
        oldPassError.visibility = View.GONE
        newPassError.visibility = View.GONE
        reNewPassError.visibility = View.GONE

        // Validate old password
        if (oldPassInput.text!!.isEmpty()) {
            // Only emptiness is checked here; a wrong old password is reported later through
            // showOldPasswordError.
            oldPassError.text = resources.getString(R.string.ui_error_empty)
            oldPassError.visibility = View.VISIBLE
            return
        }

        // Validate new password
        val passwordRegex = Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[@\$!%*?&])[A-Za-z\\d@\$!%*?&]{8,}\$")
        // The whole text must match: at least 8 characters, with at least one lowercase letter,
        // one uppercase letter, one digit and one of @$!%*?&, and no other characters. "Abcdef1!"
        // passes, "abcdef1!" fails for lack of an uppercase letter, and "Abcdef1#" fails because #
        // is not allowed. The error text comes from the layout, since none is set here.
        if (!newPassInput.text!!.matches(passwordRegex)) {
            newPassError.visibility = View.VISIBLE
            return
        }

        // Validate confirm new password
        if (newPassInput.text.toString() != reNewPassInput.text.toString()) {
            // Reached only after the new password passes. The comparison is exact and
            // case-sensitive.
            reNewPassError.visibility = View.VISIBLE
            return
        }

        // All validation passed
        presenter.changePassword(oldPassInput.text.toString(), newPassInput.text.toString())
    }

    /**
     * Called by the presenter after it dismisses the loading dialog. When the user dismisses the
     * alert, the presenter's dataManager is cleared, the welcome screen opens and this activity
     * finishes.
     */
    fun onPasswordChangeSuccess() {
        // Clear input fields
        oldPassInput.text?.clear()
        newPassInput.text?.clear()
        reNewPassInput.text?.clear()

        // Clear focus from input fields
        oldPassInput.clearFocus()
        newPassInput.clearFocus()
        reNewPassInput.clearFocus()

        // Show success dialog
        DialogUtils.showAlertDialog(this, getString(R.string.alert_title), getString(R.string.changpass_success_msg)) { _: View? ->
            presenter.dataManager.clear()
            Navigator.openWelcome(this)
            finish()
        }
    }

    /**
     * The presenter calls this for any failed request, not only a rejected old password.
     */
    fun showOldPasswordError() {
        Timber.d("change Password Error")
        oldPassError.text = resources.getString(R.string.oldpass_incorrect_msg)
        oldPassError.visibility = View.VISIBLE
    }

    /**
     * Called by the logout consumers on both success and error; it only logs.
     */
    fun onLogoutCompleted() {
        Timber.d("Logout completed")
    }
}
