/*
 * Backs an account-details form: it loads the user's account through the presenter, lets the user
 * edit the name, phone and street address, and picks province, district and ward from
 * AddressActivity. Picked locations are held in three mutable Location fields, and each pick
 * clears the levels below it. validateAndSave reads every field, turns the labels of missing
 * fields red, and hands an AccountInfo to the presenter. The presenter then calls back
 * showAccountInfo, showUpdateSuccess or one of the error methods. The "fromOrder" extra makes the
 * address fields required and resets a label to white once its field is filled.
 */
package vn.com.quadeno.vcloudcam.ui.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import butterknife.BindView
import com.hb.lib.ui.HBMvpActivity
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.entity.AccountInfo
import vn.com.quadeno.vcloudcam.data.entity.Location
import vn.com.quadeno.vcloudcam.ui.account.address.AddressActivity
import vn.com.quadeno.vcloudcam.ui.basic.DialogUtils
import vn.com.quadeno.vcloudcam.ui.basic.ToolbarUtils
import vn.com.quadeno.vcloudcam.ui.order_confirmation.OrderConfirmationContact

/**
 * Screen that the presenter drives; the callback methods below each close the loading dialog
 * opened in validateAndSave before they show a result.
 */
class AccountActivity : HBMvpActivity<AccountPresenter>(), AccountContract.View {
    @BindView(R.id.toolbar_customize)
    lateinit var mToolbar: View
    @BindView(R.id.name_label)
    lateinit var nameLabel: TextView
    @BindView(R.id.phone_label)
    lateinit var phoneLabel: TextView
    @BindView(R.id.email_label)
    lateinit var emailLabel: TextView
    @BindView(R.id.province_label)
    lateinit var provinceLabel: TextView
    @BindView(R.id.district_label)
    lateinit var districtLabel: TextView
    @BindView(R.id.ward_label)
    lateinit var wardLabel: TextView
    @BindView(R.id.address_label)
    lateinit var addressLabel: TextView

    @BindView(R.id.name_star)
    lateinit var nameStar: TextView
    @BindView(R.id.phone_star)
    lateinit var phoneStar: TextView
    @BindView(R.id.email_star)
    lateinit var emailStar: TextView
    @BindView(R.id.province_star)
    lateinit var provinceStar: TextView
    @BindView(R.id.district_star)
    lateinit var districtStar: TextView
    @BindView(R.id.ward_star)
    lateinit var wardStar: TextView
    @BindView(R.id.address_star)
    lateinit var addressStar: TextView

    /**
     * True when the caller passed "fromOrder"; it makes province, district, ward and address
     * required and turns on the white reset of labels.
     */
    private var fromOrder = false

    @BindView(R.id.full_name_text_view)
    lateinit var fullNameEditText: AppCompatEditText
    @BindView(R.id.phone_number_text_view)
    lateinit var phoneNumberEditText: AppCompatEditText
    @BindView(R.id.email_text_view)
    lateinit var emailEditText: AppCompatEditText
    @BindView(R.id.account_info_email_invalid)
    lateinit var emailInvalid: TextView
    @BindView(R.id.province_text_view)
    lateinit var provinceEditText: AppCompatTextView
    @BindView(R.id.district_text_view)
    lateinit var districtEditText: AppCompatTextView
    @BindView(R.id.ward_text_view)
    lateinit var wardEditText: AppCompatTextView
    @BindView(R.id.address_text_view)
    lateinit var addressEditText: AppCompatEditText

    /**
     * Stays 0 until showAccountInfo receives a non-null id; it is sent as the id in the
     * AccountInfo that validateAndSave builds.
     */
    private var accountId: Int = 0
    /**
     * These three Locations are changed in place by onActivityResult and showAccountInfo, and
     * validateAndSave passes them into the AccountInfo it saves.
     */
    private var provinceLocation = Location(null, null, null)
    private var districtLocation = Location(null, null, null)
    private var wardLocation = Location(null, null, null)

    override fun getLayoutId(): Int = R.layout.activity_account

    /**
     * The toolbar back button returns RESULT_CANCELED, and the check button runs validateAndSave.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.instance.applyLanguageConfig()
        ToolbarUtils.setupToolbarButtons(mToolbar, getString(R.string.account_info),
          true, listOf(R.drawable.ic_button_back), listOf(View.OnClickListener {
            setResult(Activity.RESULT_CANCELED)
            onBackPressed()
        }), true, false,
          listOf(R.drawable.ic_check_white_24dp), listOf(View.OnClickListener { validateAndSave() }),
          { view, event -> super@AccountActivity.onTouch(view, event) })

        // Read before setupViews, because setupViews shows the required stars based on this flag.
        fromOrder = intent.getBooleanExtra("fromOrder", false)
        setupViews()
        // The request codes 0, 1 and 2 match the "type" extra so that onActivityResult can tell
        // which level came back; each picker also gets the parent id and the current selection.
        provinceEditText.setOnClickListener {
            intent = Intent(this@AccountActivity, AddressActivity::class.java)
            intent.putExtra("type", "0")
            intent.putExtra("selectedId", provinceLocation.id)

            startActivityForResult(intent, 0)
        }
        // provinceLocation.id is null here if no province has been picked or loaded yet.
        districtEditText.setOnClickListener {
            intent = Intent(this@AccountActivity, AddressActivity::class.java)
            intent.putExtra("type", "1")
            intent.putExtra("provinceId", provinceLocation.id)
            intent.putExtra("selectedId", districtLocation.id)

            startActivityForResult(intent, 1)
        }
        // Passes only the district id, so a ward list depends on the district picked before it.
        wardEditText.setOnClickListener {
            intent = Intent(this@AccountActivity, AddressActivity::class.java)
            intent.putExtra("type", "2")
            intent.putExtra("districtId", districtLocation.id)
            intent.putExtra("selectedId", wardLocation.id)

            startActivityForResult(intent, 2)
        }
    }

    /**
     * Ignores cancelled picks and null data, so the current selections stay as they are.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            val name = data.getStringExtra("address")
            val id = data.getStringExtra("id")
            // A new province makes the old district and ward invalid, so both are cleared. For
            // example, after picking province A and district B, picking province C leaves district
            // and ward empty until the user picks them again.
            if (requestCode == 0) {
                provinceLocation.name = name
                provinceLocation.id = id
                provinceEditText.text = name
                districtLocation.id = null
                districtLocation.name = null
                districtEditText.text = null
                wardLocation.id = null
                wardLocation.name = null
                wardEditText.text = null

                // Turns the province label back to white now that it has text.
                if (fromOrder) {
                    highlightEmptyLabels(provinceEditText)
                }
            }
            // A new district clears only the ward; the province is kept.
            if (requestCode == 1) {
                districtLocation.name = name
                districtLocation.id = id
                districtEditText.text = name
                wardLocation.id = null
                wardLocation.name = null
                wardEditText.text = null

                if (fromOrder) {
                    highlightEmptyLabels(districtEditText)
                }
            }
            // The ward is the lowest level, so nothing below it needs clearing.
            if (requestCode == 2) {
                wardLocation.id = id
                wardLocation.name = name
                wardEditText.text = name

                if (fromOrder) {
                    highlightEmptyLabels(wardEditText)
                }
            }
        }

    }

    /**
     * Reapplies the app's language settings whenever a configuration change reaches this activity.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        App.instance.applyLanguageConfig()
    }

    /**
     * Asks the presenter for the account first; the loaded data arrives later through
     * showAccountInfo.
     */
    fun setupViews() {
        presenter.getAccountInfo()
        setupClearButtonWithAction(fullNameEditText)
        setupClearButtonWithAction(phoneNumberEditText)
        setupEmailFocus(emailEditText)
        setupClearButtonWithAction(addressEditText)

        // The email is pre-filled from App.instance.userIdentifier and cannot be edited;
        // showAccountInfo then sets it to the loaded account's email.
        emailEditText.setText(App.instance.userIdentifier)
        emailEditText.isEnabled = false

        // show the required-field stars when coming from an order
        if (fromOrder) {
            provinceStar.visibility = View.VISIBLE
            districtStar.visibility = View.VISIBLE
            wardStar.visibility = View.VISIBLE
            addressStar.visibility = View.VISIBLE
        }
    }

    /**
     * Adds a clear icon at the right end that shows only while the field has text, and a tap on
     * that area empties the field.
     */
    private fun setupClearButtonWithAction(text: EditText) {
        text.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                           after: Int) {
            }

            // A right drawable id of 0 removes the icon, so an empty field shows no clear button.
            override fun afterTextChanged(s: Editable?) {
                text.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                  if (s!=null && s.length > 0)
                      R.drawable.ic_clear_iphone
                  else
                      0, 0)
            }
        })
        // Returns false for every other touch, so the EditText still handles cursor placement and
        // focus as usual.
        text.setOnTouchListener(View.OnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // This checks the right padding area, where the icon is drawn. For example, with
                // width 600 and compoundPaddingRight 80, a release at x ≥ 520 clears the text and
                // uses up the event.
                if (event.x >= text.width - text.compoundPaddingRight) {
                    text.setText("")
                    return@OnTouchListener true
                }
            }
            false
        })
    }

    /**
     * Checks the email only when the field loses focus: an empty field or a valid one hides the
     * warning, and any other text shows it.
     */
    private fun setupEmailFocus(text: EditText) {
        text.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                val email = (v as EditText).text
                if (TextUtils.isEmpty(email)) {
                    emailInvalid.visibility = View.GONE
                } else if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    emailInvalid.visibility = View.GONE
                } else {
                    emailInvalid.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Looks in the target's parent for its label row and sets the label and the star (children 0
     * and 1) to white when the target has text. It never sets them to red; validateAndSave does
     * that.
     */
    private fun highlightEmptyLabels(target: View) {
        // Determine the text of the target view and check if it's empty
        val isTextView = target is TextView
        val isEditText = target is EditText

        if (!isTextView && !isEditText) {
            return // Exit if it's neither a TextView nor an EditText
        }

        // EditText extends TextView, so the first branch covers both kinds of view.
        val targetText = if (isTextView) {
            (target as TextView).text.toString()
        } else if (isEditText) {
            (target as EditText).text.toString()
        } else {
            null
        }

        // An empty field keeps whatever colour the label already has.
        if (!targetText.isNullOrEmpty()) {
            val view = target.parent

            // This expects the layout to be a LinearLayout whose first child is the label row; any
            // other shape is skipped. getChildAt past the end gives null, which fails the type
            // checks.
            if (view is LinearLayout) {
                val content = view.getChildAt(0)
                if (content is LinearLayout) {
                    // reset the first two children (label and star) to white
                    if (content.getChildAt(0) is TextView) {
                        (content.getChildAt(0) as TextView).setTextColor(Color.WHITE)
                    }

                    if (content.getChildAt(1) is TextView) {
                        (content.getChildAt(1) as TextView).setTextColor(Color.WHITE)
                    }
                }
            }
        }
    }

    /**
     * Clears focus and hides the keyboard when touching outside the focused field.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Acts only on ACTION_DOWN, so each gesture is handled once.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = this.currentFocus

            Log.e("Account", "cleck cleck")

            if (view is EditText) {
                val rect = Rect()
                // getGlobalVisibleRect and rawX/rawY both use screen coordinates, so they can be
                // compared directly.
                view.getGlobalVisibleRect(rect)
                if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    view.clearFocus()
                    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                }

                // Runs for a focused EditText whether the touch lands inside it or outside.
                highlightEmptyLabels(view)
            }
        }

        // The event is always passed on, so the touched views still get it.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Marks every missing required field before it returns, so the user sees all the errors at
     * once instead of one at a time.
     */
    fun validateAndSave() {
        val userName = fullNameEditText.text
        val phone = phoneNumberEditText.text
        val email = emailEditText.text
        val province = provinceEditText.text
        val district = districtEditText.text
        val ward = wardEditText.text
        val address = addressEditText.text

        // on validate failure, highlight the corresponding labels & stars
        if (userName.isNullOrEmpty()) {
            nameLabel.setTextColor(Color.RED)
            nameStar.setTextColor(Color.RED)
        }
        if (phone.isNullOrEmpty()) {
            phoneLabel.setTextColor(Color.RED)
            phoneStar.setTextColor(Color.RED)
        }
        // Non-empty email text that does not match the pattern stops the save without a dialog.
        if (email.isNullOrEmpty()) {
            emailLabel.setTextColor(Color.RED)
            emailStar.setTextColor(Color.RED)
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return
        }

        // Coming from an order, all seven fields must have text before the save goes ahead.
        if (fromOrder) {
            if (province.isNullOrEmpty()) {
                provinceLabel.setTextColor(Color.RED)
                provinceStar.setTextColor(Color.RED)
            }
            if (district.isNullOrEmpty()) {
                districtLabel.setTextColor(Color.RED)
                districtStar.setTextColor(Color.RED)
            }
            if (ward.isNullOrEmpty()) {
                wardLabel.setTextColor(Color.RED)
                wardStar.setTextColor(Color.RED)
            }
            if (address.isNullOrEmpty()) {
                addressLabel.setTextColor(Color.RED)
                addressStar.setTextColor(Color.RED)
            }

            // One dialog covers every missing field; the red labels set above show which fields
            // they are.
            if (userName.isNullOrEmpty() || phone.isNullOrEmpty() || email.isNullOrEmpty()
              || province.isNullOrEmpty() || district.isNullOrEmpty() || ward.isNullOrEmpty() || address.isNullOrEmpty()) {
                DialogUtils.showAlertDialog(this,
                  getString(R.string.alert_title), getString(R.string.repoai_register_required_fields)) {
                }
                return
            }
        }

        // Without fromOrder, only the name, phone and email are required; the address parts may be
        // empty.
        if (userName.isNullOrEmpty() || phone.isNullOrEmpty() || email.isNullOrEmpty()) {
            DialogUtils.showAlertDialog(this,
              getString(R.string.alert_title), getString(R.string.repoai_register_required_fields)) {
            }
            return
        }

        // The loading dialog opened here is closed by showUpdateSuccess, showNoInternetError or
        // showDefaultError.
        val accountInfo = AccountInfo(accountId, userName.toString(), phone.toString(),
          email.toString(), districtLocation, wardLocation, provinceLocation, address.toString())
        showLoading()
        presenter.updateAccountInfo(accountInfo)
    }

    fun showLoading() {
        DialogUtils.showLoadingRepoAiDialog(this)
    }

    fun hideLoading() {
        DialogUtils.dismissCurrentDialog()
    }

    /**
     * Fills the form from the loaded account.
     */
    fun showAccountInfo(accountInfo: AccountInfo) {
        accountInfo.id?.let { accountId = it }
        fullNameEditText.setText(accountInfo.name)
        phoneNumberEditText.setText(accountInfo.phoneNumber)
        emailEditText.setText(accountInfo.email)

        // A location is copied only when its id is non-empty, so an account with no saved province
        // keeps the empty Location and a blank field.
        if (accountInfo.province!!.id!=null && accountInfo.province!!.id != "") {
            provinceLocation.id = accountInfo.province!!.id
            provinceLocation.name = accountInfo.province!!.name
            provinceEditText.text = provinceLocation.name
        }
        if (accountInfo.district!!.id!=null && accountInfo.district!!.id != "") {
            districtLocation.id = accountInfo.district!!.id
            districtLocation.name = accountInfo.district!!.name
            districtEditText.text = districtLocation.name
        }
        if (accountInfo.ward!!.id!=null && accountInfo.ward!!.id != "") {
            wardLocation.id = accountInfo.ward!!.id
            wardLocation.name = accountInfo.ward!!.name
            wardEditText.text = wardLocation.name
        }
        addressEditText.setText(accountInfo.address)
    }

    /**
     * The result code from OrderConfirmationContact is set only after the user dismisses the
     * success dialog, just before the screen closes.
     */
    fun showUpdateSuccess() {
        hideLoading()
        DialogUtils.showAlertDialog(this, getString(R.string.alert_title), getString(R.string.update_success)) {
            setResult(OrderConfirmationContact.resultCode())
            onBackPressed()
        }
    }

    /**
     * The error dialogs do nothing when dismissed, so the user stays on the form with their input
     * kept and can try again.
     */
    fun showNoInternetError() {
        hideLoading()
        DialogUtils.showAlertDialog(this, getString(R.string.alert_title), getString(R.string.error_no_internet)) {
        }
    }

    fun showDefaultError() {
        hideLoading()
        DialogUtils.showAlertDialog(this, getString(R.string.alert_title), getString(R.string.error_default)) {
        }
    }
}
