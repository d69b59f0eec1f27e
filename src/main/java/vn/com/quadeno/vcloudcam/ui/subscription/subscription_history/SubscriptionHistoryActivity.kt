/*
 * Shows the user's paid subscription history as a list that can be refreshed by swiping. The
 * presenter loads pages of payments and calls showPayments, which hands the growing list to
 * ListPaymentHistoryViewAdapter. Each row is drawn by PaymentHistoryHolder, which formats the
 * amount as VND currency and rewrites the server timestamps for display. An empty-state layout is
 * shown or hidden through showEmptyLayout and hideEmptyLayout, and both do nothing until the view
 * is bound. On a configuration change the rows are bound again and the app language is applied
 * again.
 */
package vn.com.quadeno.vcloudcam.ui.subscription.subscription_history

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.hb.lib.ui.lce.sr.HBMvpLceSRActivity
import com.hb.uiwidget.recyclerview.BaseAdapter
import com.hb.uiwidget.recyclerview.BaseViewHolder
import com.hb.uiwidget.recyclerview.DividerItemDecoration
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Locale

import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.entity.PaymentHistory
import vn.com.quadeno.vcloudcam.ui.basic.ToolbarUtils
import vn.com.quadeno.vcloudcam.utils.AppUtils

class SubscriptionHistoryActivity : HBMvpLceSRActivity<List<PaymentHistory.ItemPaymentHistory>, SubscriptionHistoryPresenter>(), SubscriptionHistoryContact.View {

    @BindView(R.id.empty_layout)
    lateinit var emptyLayout: View

    @BindView(R.id.toolbar_customize)
    lateinit var mToolbar: View

    /**
     * Fills one row from a line item that the presenter has already enriched with orderId,
     * issueDate and an amount that includes tax.
     */
    class PaymentHistoryHolder(itemView: View) : BaseViewHolder<PaymentHistory.ItemPaymentHistory>(itemView) {

        @BindView(R.id.txtName)
        lateinit var txtName: AppCompatTextView

        @BindView(R.id.txtExpirationDate)
        lateinit var txtExpirationDate: AppCompatTextView

        @BindView(R.id.txtTotalPayment)
        lateinit var txtTotalPayment: AppCompatTextView

        @BindView(R.id.txtTransactionTime)
        lateinit var txtTransactionTime: AppCompatTextView

        @BindView(R.id.txtOrderId)
        lateinit var txtOrderId: AppCompatTextView

        @BindView(R.id.txtPaymentMethod)
        lateinit var txtPaymentMethod: AppCompatTextView

        override fun bind(paymentHistory: PaymentHistory.ItemPaymentHistory) {
            // The currency format uses the app's current language, so rebinding after a language
            // change reformats every amount.
            val numberFormat = NumberFormat.getCurrencyInstance(Locale(App.instance.language))
            // VND amounts are shown in whole units only, so any fractional part is rounded away by
            // the formatter.
            numberFormat.maximumFractionDigits = 0
            numberFormat.currency = Currency.getInstance("VND")
            txtName.text = AppUtils.getSubscriptionName(paymentHistory.licenseId, paymentHistory.licenseName, paymentHistory.qty)
            txtTotalPayment.text = numberFormat.format(paymentHistory.amount)

            // The trailing Z accepts a numeric offset such as +0700. If a timestamp does not match
            // this pattern, parse throws ParseException and binding the row fails.
            var dateFormatParse = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            val transactionTime = dateFormatParse.parse(paymentHistory.issueDate)
            // Both dates are shown in the device's default time zone, whatever offset the server
            // sent.
            val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
            txtTransactionTime.text = dateFormat.format(transactionTime)

            val expirationDate = dateFormatParse.parse(paymentHistory.endDate)
            txtExpirationDate.text = dateFormat.format(expirationDate)

            txtOrderId.text = paymentHistory.orderId

            txtPaymentMethod.text = App.instance.currentActivity.getString(R.string.online_payment_method)
        }
    }

    override fun createAdapter(context: Context, recyclerView: RecyclerView): RecyclerView.Adapter<*> {
        return ListPaymentHistoryViewAdapter(context, recyclerView)
    }

    override fun initRecyclerView(b: Boolean) {
        // The base setup always receives false here, whatever value of b the caller passed.
        super.initRecyclerView(false)
        val mDividerDecoration = DividerItemDecoration(this, 1, R.color.transparent)
        recyclerView.addItemDecoration(mDividerDecoration)
        recyclerView.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
            }
        })

        // Swiping is allowed from both the top and the bottom edge of the list.
        refreshLayout.direction = SwipyRefreshLayoutDirection.BOTH
    }

    class ListPaymentHistoryViewAdapter(context: Context, rv: RecyclerView) : BaseAdapter<List<PaymentHistory.ItemPaymentHistory>, SubscriptionHistoryActivity.PaymentHistoryHolder>(context, rv) {
        override fun onBindViewHolder(holder: SubscriptionHistoryActivity.PaymentHistoryHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            val item = getItem(position)
            // getItem returns an untyped value, so it is cast to the row type this holder binds.
            holder.bind(item as PaymentHistory.ItemPaymentHistory)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionHistoryActivity.PaymentHistoryHolder {
            val view = layoutInflater.inflate(R.layout.item_payment_history, parent, false)
            return PaymentHistoryHolder(view)
        }

        /**
         * A null data list counts as zero rows, so nothing is drawn before the first setData.
         */
        override fun getItemCount(): Int = if (adapterData == null) 0 else adapterData!!.size
    }

    fun showPayments(payments: List<PaymentHistory.ItemPaymentHistory>) {
        // The cast holds because createAdapter always supplies this adapter type.
        var adapter = adapter as ListPaymentHistoryViewAdapter
        // An empty list leaves the adapter's current rows in place and only shows the empty-state
        // layout.
        if (payments.isEmpty()) {
            showEmptyLayout()
        } else {
            adapter.setData(payments)
            adapter.notifyDataSetChanged()
            hideEmptyLayout()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val adapter = adapter as ListPaymentHistoryViewAdapter
        // Rebinding every row rebuilds the currency and label text for the new configuration.
        adapter.notifyDataSetChanged()
        App.instance.applyLanguageToActivity(this, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_lce_swipyrefresh
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The language is applied before the toolbar and the empty view read their strings.
        App.instance.applyLanguageConfig()
        setupToolbar()
        setupEmptyView()

        (lceViewHolder.contentView as SwipyRefreshLayout).setBackgroundColor(ContextCompat.getColor(this, R.color.background))
    }

    private fun setupEmptyView() {
        emptyLayout.findViewById<TextView>(R.id.empty_message).text = getString(R.string.message_payment_history_empty)
        emptyLayout.findViewById<AppCompatImageView>(R.id.empty_icon).setImageResource(R.drawable.ic_no_payment_history)
    }

    private fun setupToolbar() {
        // The toolbar's navigation click simply finishes this screen.
        ToolbarUtils.setupSimpleToolbar(mToolbar, getString(R.string.payment_history_title), false, 0, View.OnClickListener { v -> finish() }, false)
    }

    fun hideEmptyLayout() {
        // Checking isInitialized lets the presenter call this before view binding without an
        // UninitializedPropertyAccessException.
        if (this::emptyLayout.isInitialized) {
            emptyLayout.setVisibility(android.view.View.GONE)
        }
    }

    fun showEmptyLayout() {
        if (this::emptyLayout.isInitialized) {
            emptyLayout.setVisibility(android.view.View.VISIBLE)
        }
    }

}
