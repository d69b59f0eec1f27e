/*
 * Shows subscription plans from the Play Billing library in a carousel and starts buying the plan
 * the user taps. onCreate builds the billing client. When the connection reports code 0, the
 * presenter's loadData runs and the view callbacks store the plan ids and any existing
 * subscriptions, then query SKU details. The async SKU result hops to the UI thread, which builds
 * the carousel once and may warn about an existing subscription. A buy tap checks the terms box,
 * saves the plan through the data manager and checks owned purchases, which may open order
 * confirmation; its outcome returns in onActivityResult.
 */
package vn.com.quadeno.vcloudcam.ui.subscription

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.OnClick

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.hb.lib.ui.HBMvpActivity
import com.jama.carouselview.CarouselView
import com.jama.carouselview.enums.IndicatorAnimationType
import com.jama.carouselview.enums.OffsetType

import java.util.Currency
import java.util.Locale

import timber.log.Timber

import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.entity.Subscription
import vn.com.quadeno.vcloudcam.data.entity.SubscriptionId
import vn.com.quadeno.vcloudcam.navigation.Navigator
import vn.com.quadeno.vcloudcam.ui.basic.DialogUtils
import vn.com.quadeno.vcloudcam.ui.basic.ToolbarUtils

class SubscriptionBannerActivity : HBMvpActivity<SubscriptionBannerPresenter>(), SubscriptionBannerContact.View {
    @BindView(R.id.carouselView)
    lateinit var carouselView: CarouselView
    @BindView(R.id.checkbox_accept_term)
    lateinit var mAcceptTermView: CheckBox
    @BindView(R.id.toolbar_customize)
    lateinit var mToolbar: View
    private lateinit var billingClient: BillingClient
    @BindView(R.id.term_view)
    lateinit var termView: View
    /**
     * Plan ids in carousel order: each item position indexes this list, and owned purchases are
     * matched against these ids.
     */
    private var subscriptionIds: List<SubscriptionId> = emptyList()
    private var skuDetailsList: List<SkuDetails> = emptyList()
    /**
     * Subscriptions already held; when the list is non-empty and the first id is not empty, the
     * terms view and every buy button are hidden and an alert names that subscription.
     */
    private var existingSubscriptions: List<SubscriptionId> = emptyList()

    override fun getLayoutId(): Int
        = R.layout.activity_subscription_banner

    // Query Skus
    private fun querySkuDetails(list: List<SubscriptionId>) {

        // When the client is not ready this only prints, so the carousel stays hidden.
        if (billingClient.isReady()){

            val skuDetailsParams = SkuDetailsParams.newBuilder()

            var skuIds = ArrayList<String>()
            // Every id must be non-null; a null id throws here.
            for(s in list) skuIds.add(s.id!!)

            skuDetailsParams.setSkusList(skuIds)
                    .setType(BillingClient.SkuType.SUBS)

            billingClient.querySkuDetailsAsync(skuDetailsParams.build())
            { result, skuDetailsList ->
                if (result!!.getResponseCode() == 0 && !skuDetailsList.isNullOrEmpty()) {
                    // The callback may run off the main thread, so view work is posted to the UI
                    // thread; it runs only for code 0 with at least one SKU, so a failed or empty
                    // query shows nothing.
                    this@SubscriptionBannerActivity.runOnUiThread { this@SubscriptionBannerActivity.showExistingSubscriptionAlert(skuDetailsList!!) }
                    for(s in skuDetailsList!!) Timber.d(s!!.getDescription())
                }
            }

        } else{
            println("Billing Client not ready")
        }
    }

    private fun showExistingSubscriptionAlert(list: List<SkuDetails>) {
        this.skuDetailsList = list
        setupCarousel(list)
        // The alert shows only when at least one existing subscription is loaded and its first id
        // is not empty; that entry's name fills the message.
        if (existingSubscriptions.size > 0 && existingSubscriptions[0].id != "") {
            val message = String.format(getString(R.string.messge_exists_subs), existingSubscriptions[0].name)
            DialogUtils.showAlertDialog(this, resources.getString(R.string.alert_title), message)
            { view ->  }
        }
    }

    private fun initBillingClient() {
        // Purchase updates from the client are forwarded to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener { billingResult, purchases ->  onPurchasesUpdated(billingResult, purchases)}
                .build()

        // Async Connect
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Code 0 is the library's OK response; only then does the presenter load data, so
                // every later step depends on this setup succeeding.
                if (billingResult.getResponseCode() ==  0) {
                    Timber.d("Setup Billing Done")
                    presenter.loadData()
                } else {
                    Timber.e("Error")
                    // On failure the debug message is logged as an analytics event and no plans
                    // are loaded.
                    App.logErrorEvent("subs_banner_setup_billing", "error", billingResult.getDebugMessage())
                }
            }

            // No reconnect is tried here, so later isReady checks in querySkuDetails and
            // queryPurchases take their not-ready paths.
            override fun onBillingServiceDisconnected() {
                Timber.e("Error")
            }
        })


    }

    private fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound views are used right after super.onCreate, so the base class must have bound them
        // by then.
        App.instance.applyLanguageToActivity(this,false)

        ToolbarUtils.setupSimpleToolbar(
            mToolbar,
            resources.getString(R.string.menu_subscription),
            false,
            0,
            {
                // Closing from the toolbar reports RESULT_CANCELED to the caller.
                setResult(Activity.RESULT_CANCELED)
                finish()
            },
            false)

        mToolbar.background = getDrawable(R.color.colorSecondary2)

        getWindow().statusBarColor = ContextCompat.getColor(this, R.color.colorSecondary2)

        // Starts hidden because setupCarousel treats GONE as "not built yet".
        carouselView.visibility = View.GONE

        initBillingClient()
    }

    private fun setupCarousel(list: List<SkuDetails>) {

        // Later SKU results return here and never rebuild the carousel.
        if (carouselView.visibility == View.VISIBLE) return

        carouselView.visibility = View.VISIBLE
        // The item count comes from the SKU list, but each position also indexes subscriptionIds,
        // so that list needs at least as many entries.
        carouselView.size = list.size
        carouselView.setResource(R.layout.item_subscription_banner)
        carouselView.setAutoPlay(false)
        carouselView.setSpacing(50)
        carouselView.setIndicatorAnimationType(IndicatorAnimationType.SWAP)
        carouselView.findViewById<View>(R.id.buttonLeft).setVisibility(View.GONE)
        carouselView.findViewById<View>(R.id.buttonRight).setVisibility(View.GONE)
        carouselView.setCarouselOffset(OffsetType.CENTER)
        carouselView.setCarouselViewListener label@{ view, position ->
            val titleView = view.findViewById<View>(R.id.title_view)

            val priceView1 = view.findViewById<TextView>(R.id.txt_subscription_price1)
            val priceView2 = view.findViewById<TextView>(R.id.txt_subscription_price2)

            val txt_subs_info = view.findViewById<TextView>(R.id.txt_subs_info)
            val txt_subs_quality = view.findViewById<TextView>(R.id.txt_subs_resolution)
            val txt_subs_duration_storage = view.findViewById<TextView>(R.id.txt_subs_storage)
            val txt_subs_free_liveview = view.findViewById<TextView>(R.id.txt_subs_liveview)

            val txt_subs_name = view.findViewById<TextView>(R.id.txt_subscription_name)
            val lnBuy = view.findViewById<View>(R.id.btn_buy)

            val subscriptionId = subscriptionIds[position]

            // The SKU is matched by id, not by position; an item with no matching SKU is left
            // unfilled.
            val sku = list.firstOrNull { it.getSku() == subscriptionId.id}?: return@label

            titleView.setVisibility(View.GONE)
            // Only the middle item shows the title; with 3 plans that is index 1, the item the
            // delayed setCurrentItem selects when both lists have the same size.
            if (position == subscriptionIds.size / 2) {
                titleView.setVisibility(View.VISIBLE)
            }

            val nameSubsLabel = getString(R.string.subs_name)
            val name = String.format(nameSubsLabel, subscriptionId.name)

            txt_subs_name.setText(name)

            // Micros are divided by 1,000,000 in whole numbers: 49,000,000,000 micros gives
            // "49000", which is longer than three digits, so "49" goes to the first view and
            // ",000" to the second. A price of 99 stays in the first view and the second is
            // cleared.
            val price = (sku.getPriceAmountMicros() / 1000000).toString()
            if (price.length > 3) {
                if (price.contains(".")) {
                    val subS1 = price.substring(0, price.indexOf("."))
                    priceView1.setText(subS1)
                    val subS2 = price.substring(price.indexOf(".") + 1)
                    priceView2.setText("," + subS2)
                } else {
                    val subS2 = price.substring(price.length - 3)
                    priceView2.setText("," + subS2)
                    val subS1 = price.substring(0, price.length - 3)
                    priceView1.setText(subS1)
                }
            } else {
                priceView1.setText(price)
                priceView2.setText("")
            }
            // For any currency other than VND, the currency's symbol is added in front of the
            // first price part.
            if (sku.getPriceCurrencyCode() != "VND")
                priceView1.setText(Currency.getInstance(sku.getPriceCurrencyCode()).symbol + priceView1.text)

            // "month" is stripped from the period and the rest is parsed, so "12month" gives 12; a
            // null period or any other leftover text throws.
            val strInfo = String.format(getString(R.string.subs_camera_number_format),
                    sku.getPriceCurrencyCode().lowercase(Locale.getDefault()),
                    subscriptionId.maxCam,
                    subscriptionId.billingPeriod!!.replace("month", "").toInt())
            txt_subs_info.setText(strInfo)

            val strQuality = String.format(getString(R.string.subs_resolution_format),
                    subscriptionId.resolution,
                    subscriptionId.maxFps)
            txt_subs_quality.setText(strQuality)

            // durationStorage is read as seconds and shown as whole days, so 604800 gives 7.
            val strStorage = String.format(getString(R.string.subs_duration_storage_format),
                    subscriptionId.durationStorage!!/60/60/24)
            txt_subs_duration_storage.setText(strStorage)

            val strFreeLive = String.format(getString(R.string.subs_free_live_format),
                    subscriptionId.numLiveView)
            txt_subs_free_liveview.setText(strFreeLive)

            lnBuy.setOnClickListener{
                // Nothing is saved or queried until the terms box is checked.
                if (!mAcceptTermView.isChecked()) {
                    this@SubscriptionBannerActivity.runOnUiThread { showTermNotAcceptedDialog() }
                } else {


                    App.logTargetChangeView("order_confirm")
                    App.logViewActionWithData("buy_subs", sku.getDescription())

                    // The chosen plan, with its SKU attached, is saved before owned purchases are
                    // checked and order confirmation can open.
                    val order = Subscription()
                    subscriptionId.skuDetail = sku
                    order.skuInfo = subscriptionId
                    presenter.dataManager.saveSubscription(order)

                    queryPurchases()
                }
            }

            // A user with an existing subscription gets no buy button on any item.
            if (existingSubscriptions.size > 0 && existingSubscriptions[0].id != "") {
                lnBuy.visibility = View.GONE
            }

        }
        carouselView.hideIndicator(true)
        carouselView.show()
        // Selects the middle item after 500 ms, giving the carousel time to lay out; with 4 SKUs
        // it selects index 2.
        Handler().postDelayed({ carouselView.setCurrentItem(list.size / 2) }, 500)
    }

    @OnClick(R.id.btn_term_of_service)
    fun onClickTermOfService() {
        Navigator.openTermsAndConditions(this)
    }

    override fun onDestroy() {
        // billingClient is assigned in onCreate, so it is set by the time the connection is ended
        // here.
        billingClient.endConnection()
        super.onDestroy()
    }

    private fun queryPurchases() {
        // When the client is not ready, a payment-failed dialog is shown and no purchases are
        // checked.
        if (billingClient.isReady()) {
            billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { result, purchases ->

                if (result!!.getResponseCode() ==  0 && purchases!!.isNotEmpty()) {
                    var isSubsExits = false
                    lop@ for(purchase in purchases)
                    {
                        Timber.d(purchase.getOriginalJson())
                        // Entries whose getPurchaseState() is 0 are skipped and never count as a match.
                        if (purchase.getPurchaseState() == 0) continue@lop
                        // A match is any loaded subscription id contained in purchase.getSkus().
                        if (subscriptionIds.firstOrNull { it.id in purchase.getSkus() } != null)
                        {
                            isSubsExits = true
                            break@lop
                        }
                    }
                    if (isSubsExits) {
                        this@SubscriptionBannerActivity.runOnUiThread { showAccountBillingExistsDialog() }
                    }

                    // A successful, non-empty list always returns here, and the dialog shows only
                    // if a match was found; order confirmation opens only for a non-zero code or
                    // an empty list.
                    return@queryPurchasesAsync
                }

                // do buying
                Navigator.openOrderConfirmation(this, SubscriptionBannerContact.requestCode)
            }
        } else {
            println("Billing Client not ready")

            DialogUtils.showImageAlertDialog(
                this,
                resources.getString(R.string.alert_title),
                resources.getString(R.string.payment_falied_message),
                resources.getDrawable(R.drawable.ic_payment_failed),
                resources.getString(R.string.button_ok)
            ) { view -> }
        }
    }
//=============
// Event Handle
//=============

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for the request code used to open order confirmation are handled.
        if (requestCode == SubscriptionBannerContact.requestCode) {
            // Result codes other than the failed and success codes are ignored.
            if (resultCode == SubscriptionBannerContact.resultFailedCode) {
                DialogUtils.showImageAlertDialog(
                    this,
                    resources.getString(R.string.alert_title),
                    resources.getString(R.string.payment_falied_message),
                    resources.getDrawable(R.drawable.ic_payment_failed),
                    resources.getString(R.string.button_ok)
                ) { view -> }
            } else if (resultCode == SubscriptionBannerContact.resultSuccessCode) {
                // finish() does not stop this method, so the flag is still set; the subscription
                // screen below reloads on this result and shows the success message.
                finish()
                presenter.dataManager.setPaymentSuccess(true)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {

        super.onConfigurationChanged(newConfig)

        App.instance.applyLanguageToActivity(this,true)
    }

    private fun showTermNotAcceptedDialog() {
        // The dialog is shown on App's current activity rather than on this one.
        DialogUtils.showAlertDialog(App.instance.currentActivity, getString(R.string.alert_title), getString(R.string.message_confirm_term)) { view -> }
    }

//-----
// View
//-----

    fun onSubscriptionIdsLoaded(data: List<SubscriptionId>) {
        // This must run before onExistingSubscriptionsLoaded, which queries SKUs from this list;
        // an empty list yields no carousel.
        subscriptionIds = data
    }

    fun onExistingSubscriptionsLoaded(data: List<SubscriptionId>) {
        this.existingSubscriptions = data
        if (existingSubscriptions.size > 0 && existingSubscriptions[0].id != "") {
            // The terms view is hidden under the same existing-subscription test that hides the
            // buy buttons.
            termView.visibility = View.GONE
        }

        querySkuDetails(subscriptionIds)
    }

    private fun showAccountBillingExistsDialog() {
        DialogUtils.showAlertDialog(
            this,
            resources.getString(R.string.alert_title),
            getString(R.string.message_account_billing_exits_subs)
        ) { view -> }
    }

}
