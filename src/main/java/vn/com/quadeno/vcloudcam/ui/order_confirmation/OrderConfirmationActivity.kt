/*
 * Shows an order confirmation for the subscription held by the presenter's data manager and runs
 * its Google Play Billing purchase. On creation it connects a BillingClient and asks the presenter
 * for account info. Once billing setup finishes, it fills in the plan name, camera count, period
 * and price, and queries the SKU details. The toolbar confirm button starts the billing flow only
 * after showAccountInfo has run. The result comes back through onPurchasesUpdated, because this
 * view is the client's purchases listener; a successful purchase is acknowledged after a delay,
 * and the activity finishes with a success or failed result code.
 */
package vn.com.quadeno.vcloudcam.ui.order_confirmation

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import butterknife.BindView

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.hb.lib.ui.HBMvpActivity

import java.text.NumberFormat
import java.util.Base64
import java.util.Currency
import java.util.Locale

import timber.log.Timber

import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.entity.AccountInfo
import vn.com.quadeno.vcloudcam.data.entity.SubscriptionId
import vn.com.quadeno.vcloudcam.navigation.Navigator
import vn.com.quadeno.vcloudcam.ui.basic.DialogUtils
import vn.com.quadeno.vcloudcam.ui.basic.ToolbarUtils
import vn.com.quadeno.vcloudcam.ui.subscription.SubscriptionBannerContact

class OrderConfirmationActivity : HBMvpActivity<OrderConfirmationPresenter>(),
    OrderConfirmationContact.View {

    @BindView(R.id.toolbar_customize)
    lateinit var mToolbar: View

    @BindView(R.id.view_add_user_info)
    lateinit var viewAddUserInfo: View
    @BindView(R.id.view_user_info)
    lateinit var viewUserInfo: View

    @BindView(R.id.txt_name)
    lateinit var txtName: TextView
    @BindView(R.id.txt_phone_number)
    lateinit var txtNumberPhone: TextView
    @BindView(R.id.txt_address)
    lateinit var txtAddress: TextView
    @BindView(R.id.txt_email)
    lateinit var txtEmail: TextView
    @BindView(R.id.txt_district)
    lateinit var txtDistrict: TextView
    @BindView(R.id.txt_ward)
    lateinit var txtWard: TextView
    @BindView(R.id.txt_province)
    lateinit var txtProvince: TextView
    @BindView(R.id.text_name)
    lateinit var txtSubsName: TextView
    @BindView(R.id.text_number_camera)
    lateinit var txtSubsNumberCamera: TextView
    @BindView(R.id.text_expired)
    lateinit var txtSubsExpired: TextView
    @BindView(R.id.text_amount)
    lateinit var txtSubsAmount: TextView
    @BindView(R.id.give_title)
    lateinit var txtGiveTitle: TextView

    @BindView(R.id.btn_change_user_info)
    lateinit var buttonChange: AppCompatTextView
    @BindView(R.id.btn_update_user_info)
    lateinit var buttonUpdate: AppCompatTextView

    /**
     * Built in setupBillingClient during onCreate and closed in onDestroy, so every billing call
     * in between uses this one connection.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Empty until a SKU query succeeds; while it is empty, startPurchase uses the skuDetail stored
     * on the subscription's skuInfo instead.
     */
    private var skuDetailsList: List<SkuDetails> = listOf()

    override fun getLayoutId(): Int {
        return R.layout.activity_order_confirmation
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        App.instance.applyLanguageConfig()
    }


    /**
     * The billing client is set up before the presenter is asked for account info. The add-info
     * panel stays visible until showAccountInfo swaps the panels.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.instance.applyLanguageConfig()
        // The toolbar starts unconfirmed, so the confirm button does nothing until account info
        // has been shown.
        setupToolbar(false)
        setupBillingClient()
        this.viewAddUserInfo.visibility = View.VISIBLE
        this.viewUserInfo.visibility = View.GONE
        presenter.getAccountInfo()
    }

    /**
     * isConfirmed is captured by the confirm listener, so the toolbar is rebuilt whenever the
     * state changes rather than updated in place.
     */
    private fun setupToolbar(isConfirmed: Boolean) {
        ToolbarUtils.setupToolbarButtons(
            mToolbar,
            getString(R.string.order_confirmation_title),
            true,
            listOf(R.drawable.ic_button_back),
            listOf(View.OnClickListener{ _: View -> onBackClicked() }),
            true,
            !isConfirmed,
            listOf(R.drawable.ic_check_white_24dp),
            listOf(View.OnClickListener{ _:View -> onConfirmClicked(isConfirmed) }),
        ) { view: View, event: MotionEvent -> handleTouch(view, event) }
    }

    private fun onBackClicked() {
        onBackPressed()
    }

    /**
     * A click made while the toolbar was built with false is ignored.
     */
    private fun onConfirmClicked(isConfirmed: Boolean) {
        if (isConfirmed) {
            startPurchase()
        }
    }

    private fun handleTouch(view: View, event: MotionEvent): Boolean {
        return super.onTouch(view, event)
    }

    /**
     * Rebuilds the toolbar as confirmed, which is what lets the confirm button reach
     * startPurchase.
     */
    fun showAccountInfo(accountInfo: AccountInfo) {
        setupToolbar(true)
        txtName.text = accountInfo.name
        txtNumberPhone.text = accountInfo.phoneNumber
        txtEmail.text = accountInfo.email
        // District, ward and province are asserted non-null, so missing values throw here.
        txtDistrict.text = accountInfo.district!!.name
        txtWard.text = accountInfo.ward!!.name
        txtProvince.text = accountInfo.province!!.name
        txtAddress.text = accountInfo.address
        this.viewAddUserInfo.visibility = View.GONE
        this.viewUserInfo.visibility = View.VISIBLE
    }

    fun showAddUserInfo() {
        setupToolbar(false)
        this.viewAddUserInfo.visibility = View.VISIBLE
        this.viewUserInfo.visibility = View.GONE
    }

    private fun setupBillingClient() {
        // Begin communication with BillingClient and report when startup is finished.
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(this@OrderConfirmationActivity)
            .build()
        // The connection is made asynchronously; results arrive in the listener below.
        billingClient.startConnection(object : BillingClientStateListener {

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    if (billingResult.responseCode == BillingResponseCode.OK) {
                        Timber.d("Setup Billing Done")
                    } else {
                        Timber.e("Error")
                    }
                } else {
                    Timber.e("Error")
                }

                // The details are populated whatever the response code. If setup failed, the
                // client is not ready and querySkuDetails only prints a message.
                runOnUiThread { showSubscriptionDetails(this@OrderConfirmationActivity) }
            }

            override fun onBillingServiceDisconnected() {
                Timber.e("Error")
            }
        })
    }

    /**
     * A static helper that forwards to the given activity's populateSubscriptionDetails.
     */
    companion object {
        // Internal function to receive price info event
        private fun showSubscriptionDetails(activity: OrderConfirmationActivity) {
            activity.populateSubscriptionDetails()
        }
    }

    /**
     * Fills the subscription card from skuInfo and starts the SKU query. It also wires the update
     * and change buttons, so they do nothing until billing setup has finished.
     */
    private fun populateSubscriptionDetails() {

        //region NumberFormat
        val numberFormat = NumberFormat.getCurrencyInstance(Locale(App.instance.language))
        // Prices show no decimals: for example, 25000.0 shows as a whole amount in the
        // subscription's currency.
        numberFormat.maximumFractionDigits = 0
        //endregion


        //region Name
        val subscription = presenter.dataManager.subscription!!
        // Throws if the data manager holds no subscription or the subscription has no skuInfo.
        val skuInfo = subscription.skuInfo!!

        // The query result lands in skuDetailsList later. The text below uses the skuDetail
        // already stored on skuInfo, not the query result.
        querySkuDetails(listOf(skuInfo))

        // durationStorage is divided by 86400, the seconds in a day, so 604800 shows as 7. Below
        // it, billingPeriod has "month" removed, so "12month" shows as "12".
        txtSubsName.text = String.format(
            getString(R.string.subs_name_format),
            skuInfo.name,
            skuInfo.durationStorage!! / 86400,
            skuInfo.resolution
        )
        //endregion

        //region Number of Camera
        txtSubsNumberCamera.text = skuInfo.maxCam.toString()
        //endregion

        //region Duration Expired
        txtSubsExpired.text = String.format(
            getString(R.string.subs_duration_format),
            skuInfo.billingPeriod!!.replace("month", "")
        )
        //endregion

        //region Subscription Amount
        numberFormat.currency = Currency.getInstance(
            skuInfo.skuDetail!!.getPriceCurrencyCode()
        )
        // Converts micros to units: for example, 25000000000 micros becomes 25000.0 before
        // formatting.
        txtSubsAmount.text = numberFormat.format(
            skuInfo.skuDetail!!.getPriceAmountMicros() / 1000000.0
        )
        //endregion

        //region Update Account Info
        buttonUpdate.setOnClickListener{_:View -> onUpdateClicked() }
        //endregion

        //region Change Account Info
        buttonChange.setOnClickListener{_:View -> onChangeClicked() }
        //endregion

        //region Txt Give Title
        numberFormat.currency = Currency.getInstance("VND")
        // The same formatter is switched to VND before formatting the fixed amount, so the
        // currency set above for the price no longer applies.
        txtGiveTitle.text =
            String.format(getString(R.string.message_give_away), numberFormat.format(600000L))
        //endregion

    }

    /**
     * Opens the same account screen with the same request code as onChangeClicked; only the logged
     * action differs.
     */
    private fun onUpdateClicked() {
        App.logViewAction("update_account_info")
        Navigator.openAccountForOrder(
            this,
            OrderConfirmationContact.requestCode()
        )
    }

    private fun onChangeClicked() {
        App.logViewAction("change_account_info")
        Navigator.openAccountForOrder(
            this,
            OrderConfirmationContact.requestCode()
        )
    }

    /**
     * Only the ids are sent, as SUBS-type SKUs; each id is asserted non-null.
     */
    private fun querySkuDetails(products: List<SubscriptionId>) {
        if (billingClient.isReady) {
            //region Query SkuDetails
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(products.map { it.id!! })
                .setType(BillingClient.SkuType.SUBS)
                .build()
            billingClient.querySkuDetailsAsync(params) { result: BillingResult, skuDetails: MutableList<SkuDetails>? ->
                onSkuDetailsResult(result, skuDetails)
            }
            //endregion
        } else {
            // Nothing is retried, so skuDetailsList stays empty and startPurchase keeps its
            // fallback.
            println("Billing Client not ready")
        }
    }

    private fun onSkuDetailsResult(
        result: BillingResult,
        details: MutableList<SkuDetails>?
    ) {
        // Only a successful, non-empty result replaces skuDetailsList; failures leave the previous
        // list untouched.
        if (result.responseCode == BillingResponseCode.OK && details != null && details.isNotEmpty()) {
            runOnUiThread { updateSkuDetails(details) }
            details.forEach { Timber.d(it.getDescription()) }
        }
    }

    private fun updateSkuDetails(details: MutableList<SkuDetails>) {
        // Runs on the UI thread, which is also where startPurchase reads the list.
        skuDetailsList = details
    }

    /**
     * Launches the Play purchase for the current subscription's SKU.
     */
    private fun startPurchase() {
        //region Start Purchase Flow
        val subscription = presenter.dataManager.subscription!!
        var skuDetails = subscription.skuInfo!!.skuDetail!!
        if (skuDetailsList.isNotEmpty()) {
            // When query results exist, the entry whose SKU matches skuInfo's id is used. If none
            // matches, the assertion throws.
            skuDetails = skuDetailsList.firstOrNull { it.getSku() == subscription.skuInfo!!.id }!!
        }

        App.logViewActionWithData("pay_subs", skuDetails.getDescription())

        val userTokenInfo = App.instance.userTokenInfo
        // Joins the org id, user id and login type: for example, "o:5-u:12-t:1", which is
        // Base64-encoded next.
        val accountSubInfo: String = "o:${userTokenInfo.orgId}-u:${userTokenInfo.id}-t:${userTokenInfo.userLoginType}"
        // java.util.Base64 is only available from API 26 (O); older devices use
        // android.util.Base64 with DEFAULT flags.
        val encodedAccountSub = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Base64.getEncoder().encodeToString(accountSubInfo.toByteArray())
        }
        else {
            android.util.Base64.encodeToString(accountSubInfo.toByteArray(Charsets.UTF_8),
                android.util.Base64.DEFAULT)
        }
        // Evaluates to "vcloudcam_prod" and is sent as the profile id.
        val obfuscatedAccountId = "vcloudcam" + "_prod"
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .setObfuscatedAccountId(encodedAccountSub)
            .setObfuscatedProfileId(obfuscatedAccountId)
            .build()

        // Launches against App's current activity rather than this. The outcome arrives later in
        // onPurchasesUpdated; only the debug message is logged here.
        val billingResult: BillingResult = billingClient.launchBillingFlow(App.instance.currentActivity, billingFlowParams)
        Timber.e(billingResult.debugMessage)
        //endregion
    }

    /**
     * The connection is ended before the superclass teardown.
     */
    override fun onDestroy() {
        billingClient.endConnection()
        super.onDestroy()
    }

    /**
     * Acknowledges each purchase in turn, and each acknowledgement callback ends in
     * onAcknowledged.
     */
    private fun acknowledgePurchases(purchases: List<Purchase>, activity: OrderConfirmationActivity) {
        purchases.forEach { purchase: Purchase ->
            // Acknowledge purchase and grant items to user
            activity.acknowledgePurchase(purchase.purchaseToken)
        }
    }

    /**
     * @param purchaseToken Token that can be used to uniquely identify the purchase across apis
     */
    private fun acknowledgePurchase(purchaseToken: String) {
        //region Acknowledge Purchase = Grant Items to User
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        // The callback may run off the UI thread, which is why onAcknowledged switches to
        // runOnUiThread before finishing.
        billingClient.acknowledgePurchase(params) { billingResult: BillingResult ->
            onAcknowledged(billingResult)
        }
        //endregion
    }

    /**
     * Dismisses the waiting dialog shown in onPurchasesUpdated. A non-OK result finishes with the
     * failed code; OK marks the payment as successful and finishes with the success code.
     */
    private fun onAcknowledged(billingResult: BillingResult) {
        DialogUtils.dismissCurrentDialog()
        if (billingResult.responseCode != BillingResponseCode.OK) {
            Timber.e(billingResult.debugMessage)
            runOnUiThread { finishFailed(this@OrderConfirmationActivity) }
            return
        }
        // The flag is stored before finishing, so it is already set when the caller handles the
        // success result.
        presenter.dataManager.setPaymentSuccess(true)
        runOnUiThread { finishSuccess(this@OrderConfirmationActivity) }
    }

    private fun finishSuccess(activity: OrderConfirmationActivity) {
        activity.setResult(SubscriptionBannerContact.resultSuccessCode)
        activity.finish()
    }

    private fun finishFailed(activity: OrderConfirmationActivity) {
        activity.setResult(SubscriptionBannerContact.resultFailedCode)
        activity.finish()
    }

    /**
     * Called by the BillingClient because this view was registered in setupBillingClient. It reads
     * the stored skuDetail only for logging.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val subscription = presenter.dataManager.subscription!!
        val skuDetails = subscription.skuInfo!!.skuDetail!!

        // OK with a null purchase list falls through to the generic failure branch.
        if (billingResult.responseCode == BillingResponseCode.OK
            && purchases != null) {
            App.logActionEvent("pay_subs", skuDetails.getDescription(), "success", "")

            DialogUtils.showWaitingDialog(
                App.instance.currentActivity,
                App.instance.currentActivity.resources.getString(R.string.message_waiting_order_process)
            )

            // The waiting dialog stays up for 2000 ms before the purchases are acknowledged;
            // onAcknowledged then dismisses it.
            Handler().postDelayed({ acknowledgePurchases(purchases!!, this@OrderConfirmationActivity) }, 2_000)
        }
        else if (billingResult.responseCode == BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
            Timber.e(billingResult.debugMessage)
            App.logActionEvent("pay_subs", skuDetails.getDescription(), "failed", "user_cancel")
            // After a 100 ms delay, finishes with the failed code, the same code a failure
            // produces.
            Handler().postDelayed({ finishCanceled(this@OrderConfirmationActivity) }, 100)
        }
        else {
            // Handle any other error codes.
            Timber.e(billingResult.debugMessage)
            App.logActionEvent("pay_subs", skuDetails.getDescription(), "failed", billingResult.debugMessage)
            // Any other response code logs its debug message and finishes with the failed code
            // after 100 ms.
            Handler().postDelayed({ finishFailed(this@OrderConfirmationActivity) }, 100)
        }
    }

    /**
     * Like finishFailed, but it also dismisses any open dialog first.
     */
    private fun finishCanceled(activity: OrderConfirmationActivity) {
        DialogUtils.dismissCurrentDialog()
        activity.setResult(SubscriptionBannerContact.resultFailedCode)
        activity.finish()
    }

    /**
     * Reloads account info when the account screen returns with the matching request and result
     * codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both codes come from OrderConfirmationContact and are both 0.
        if (requestCode == OrderConfirmationContact.requestCode() &&
            resultCode == OrderConfirmationContact.resultCode()
        ) {
            presenter.getAccountInfo()
        }
    }
}
