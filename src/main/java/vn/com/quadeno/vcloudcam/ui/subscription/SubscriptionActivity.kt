/*
 * Shows the user's subscriptions as a swipe-to-refresh list with one sticky header, an empty-state
 * view and a drawer toolbar. The presenter delivers the list through setContentDataObject. That
 * method rebuilds the toolbar menu and hands the list to ListSubscriptionAdapter, which binds each
 * row with SubscriptionHolder and the header with HeaderSubscriptionViewHolder. A row click
 * reaches the presenter through App.instance.currentActivity rather than a stored reference. A
 * payment-success flag held by the presenter's dataManager triggers a one-time alert the next time
 * data arrives.
 */
package vn.com.quadeno.vcloudcam.ui.subscription

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.hb.uiwidget.recyclerview.BaseAdapter
import com.hb.uiwidget.recyclerview.BaseViewHolder
import com.hb.uiwidget.recyclerview.DividerItemDecoration
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration

import java.text.SimpleDateFormat

import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.entity.Subscription
import vn.com.quadeno.vcloudcam.navigation.Navigator
import vn.com.quadeno.vcloudcam.ui.base.BaseDrawerLceSRActivity
import vn.com.quadeno.vcloudcam.ui.basic.DialogUtils
import vn.com.quadeno.vcloudcam.utils.AppUtils

class SubscriptionActivity : BaseDrawerLceSRActivity<List<Subscription>, SubscriptionPresenter>(), SubscriptionContact.View {


    @BindView(R.id.toolbar_customize)
    lateinit var mToolbar: View

    @BindView(R.id.empty_layout)
    lateinit var emptyLayout: View


    override fun getLayoutId(): Int {
        return R.layout.activity_lce_swipyrefresh
    }

    /**
     * Runs on every data delivery, so the toolbar menu is rebuilt each time: the buy-service icon
     * appears only while the list is empty.
     */
    override fun setContentDataObject(data: List<Subscription>) {
        setupDrawerMenu(data.isEmpty())

        val dataAdapter = adapter as ListSubscriptionAdapter?
        dataAdapter!!.setData(data)
        // The flag is cleared before the dialog is shown, so a later reload does not show the
        // alert again. Pressing OK calls showEmptyStateIfEmpty.
        if (presenter.dataManager.isPaymentSuccess()) {
            presenter.dataManager.setPaymentSuccess(false)
            DialogUtils.showImageAlertDialog(this,
                resources.getString(R.string.alert_title),
                getString(R.string.message_payment_success),
                resources.getDrawable(R.drawable.ic_payment_success),
                resources.getString(R.string.button_ok), { showEmptyStateIfEmpty(data) })
        }
    }

    override fun showEmptyView() {
        // Reading an unbound lateinit property throws, so this guard makes the call a no-op until
        // ButterKnife has bound emptyLayout.
        if (::emptyLayout.isInitialized) {
            emptyLayout.visibility = View.VISIBLE
        }
    }

    override fun hideEmptyView() {
        if (::emptyLayout.isInitialized) {
            emptyLayout.visibility = View.GONE
        }
    }

    private fun showEmptyStateIfEmpty(data: List<Subscription>) {
        // Reloads only when the delivered list is empty; a non-empty list is left as shown.
        if (data.isEmpty()) loadData(true, false)
    }

    private fun setupEmptyView() {
        // Requires emptyLayout to be bound already, which is why onCreate calls this only after
        // super.onCreate.
        val emptyText = emptyLayout.findViewById<TextView>(R.id.empty_message)
        emptyText!!.text = getString(R.string.no_subscription)

        val emptyImage = emptyLayout.findViewById<AppCompatImageView>(R.id.empty_icon)
        emptyImage.setImageResource(R.drawable.ic_subscription_empty)
    }

    private fun setupDrawerMenu(isEmpty: Boolean) {
        // Icons and listeners are passed in matching order: history first, banner second. For a
        // non-empty list only the history icon is passed, while both listeners still are.
        val menuResources = ArrayList<Int>()
        menuResources.add(R.drawable.ic_payment_history)
        if (isEmpty) {
            menuResources.add(R.drawable.ic_buy_service)
        }

        updateToolbarWithBadge(navigationView, mToolbar, resources.getString(R.string.menu_subscription),
            true,
            { _ -> drawerLayout.openDrawer(Gravity.LEFT) },
            true, menuResources,
            listOf<View.OnClickListener>(
                View.OnClickListener { Navigator.openSubscriptionHistory(this) },
                View.OnClickListener {
                    App.logTargetChangeView("subscription_banner")
                    Navigator.openSubscriptionBanner(this, 0)
                }
            )
        )
    }


    override fun openSubscriptionPlans() {
        Navigator.openActiveSubscription(this, 0)
    }


    /**
     * The returned adapter must implement StickyRecyclerHeadersAdapter, because initRecyclerView
     * casts it to that type.
     */
    override fun createAdapter(context: Context, recyclerView: RecyclerView): RecyclerView.Adapter<*> {
        return ListSubscriptionAdapter(context, recyclerView)
    }

    override fun initRecyclerView(hasFixedSize: Boolean) {
        // Always passes false, whatever value the caller gave.
        super.initRecyclerView(false)
        val itemDecoration = DividerItemDecoration(this, 1, R.color
            .transparent)
        val stickyHeaderDecoration = StickyRecyclerHeadersDecoration(adapter as StickyRecyclerHeadersAdapter<*>?)
        // The sticky-header decoration is added before the divider decoration.
        recyclerView.addItemDecoration(stickyHeaderDecoration)
        recyclerView.addItemDecoration(itemDecoration)
        // Sticky headers are cached, so they must be rebuilt whenever the list changes
        recyclerView.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Only the full onChanged event rebuilds headers. Item-range notifications leave the
            // cached header as it was.
            override fun onChanged() {
                super.onChanged()
                stickyHeaderDecoration.invalidateHeaders()
            }
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads the list only when both the request code and the result code are 0.
        if (requestCode == 0 && resultCode == 0) {
            loadData(false, false)
        } else if (requestCode == 0 && resultCode == 0) {
            loadData(false, false)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // notifyDataSetChanged rebinds every row and, through the observer registered in
        // initRecyclerView, rebuilds the cached header, so the header title is read again.
        val dataAdapter = adapter as ListSubscriptionAdapter?
        dataAdapter!!.notifyDataSetChanged()
        App.instance.applyLanguageToActivity(this, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The language is applied before the empty view and toolbar texts are set, so those
        // strings use it.
        App.instance.applyLanguageToActivity(this, false)

        setupEmptyView()
        // Until data arrives, the toolbar starts in the non-empty state with only the history
        // icon.
        setupDrawerMenu(false)

        (lceViewHolder.contentView as SwipyRefreshLayout).setBackgroundColor(ContextCompat.getColor(this, R.color.background))


    }

    class ListSubscriptionAdapter(context: Context, recyclerView: RecyclerView) : BaseAdapter<List<Subscription>, SubscriptionHolder>(context, recyclerView), StickyRecyclerHeadersAdapter<HeaderSubscriptionViewHolder> {


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionHolder {
            val view = layoutInflater.inflate(R.layout.item_view_subscription, parent, false)
            return SubscriptionHolder(view)
        }

        override fun onBindViewHolder(holder: SubscriptionHolder, position: Int) {
            super.onBindViewHolder(holder, position)

            // getItem returns a value that must be cast; each adapter position maps to one
            // Subscription.
            val subscription = getItem(position) as Subscription
            holder.bind(subscription)

        }


        companion object {

            private val HEADER_TITLES = arrayOf(R.string.list_subsciption_message)
        }

        // All items share a single header
        override fun getHeaderId(position: Int): Long {
            // Header id 0 is used as an index into HEADER_TITLES, which has exactly one entry.
            return 0

        }

        override fun onCreateHeaderViewHolder(group: ViewGroup): HeaderSubscriptionViewHolder {
            val view = layoutInflater.inflate(R.layout.item_view_header, group, false)
            return HeaderSubscriptionViewHolder(view)
        }

        override fun onBindHeaderViewHolder(holder: HeaderSubscriptionViewHolder, position: Int) {
            val headerId = getHeaderId(position).toInt()
            // Resources come from the current activity, so the header title follows the language
            // applied to it.
            val currentContext = App.instance.currentActivity
            val title = currentContext.resources.getString(HEADER_TITLES[headerId])
            holder.bind(title)
        }

        override fun getItemCount(): Int {
            // A null list counts as zero rows rather than failing.
            return if (adapterData == null) 0 else adapterData!!.size
        }


    }

    class SubscriptionHolder(itemView: View) : BaseViewHolder<Subscription>(itemView) {

        @BindView(R.id.text_name)
        lateinit var nameView: TextView

        @BindView(R.id.text_expired)
        lateinit var expiredView: TextView

        @BindView(R.id.text_quantity)
        lateinit var quantityView: TextView


        override fun bind(data: Subscription) {

            // If licenseId contains "-lite-", the name is "LITE " followed by durationStorage
            // divided by 86400; a durationStorage of 2592000 gives the suffix 30. Any other
            // licenseId is named by AppUtils.getSubscriptionName.
            val resourceId = data.licenseId!!
            val subscriptionName: String
            if (resourceId.contains("-lite-")) {
                subscriptionName = "LITE " + data.durationStorage!! / 86400
            } else {
                subscriptionName = AppUtils.getSubscriptionName(data.licenseId!!, "", data.total!!)

            }
            nameView.text = subscriptionName

            // This SimpleDateFormat uses the device's default locale and time zone.
            val formatter = SimpleDateFormat("dd/MM/yyyy")
            // expire is multiplied by 1000 because format reads a Long as milliseconds.
            expiredView.text = formatter.format(data.expire!! * 1000)

            val numberCameraMapped = data.numberCameraMapped
            val totalCam = data.total

            quantityView!!.text = "$numberCameraMapped/$totalCam"
            // Only a subscription with fewer mapped cameras than its total is clickable; for
            // example, 2/3 is clickable and 3/3 is not. The listener is set to null in the else
            // branch because recycled holders would otherwise keep an old listener.
            if (numberCameraMapped!! < totalCam!!)
                itemView.setOnClickListener { onSubscriptionClicked(data, it) }
            else
                itemView.setOnClickListener(null)


        }

        private fun onSubscriptionClicked(data: Subscription, it: View) {
            // A click does nothing unless the current activity is a SubscriptionActivity.
            if (App.instance.currentActivity is SubscriptionActivity) {
                val currentActivity = App.instance.currentActivity as SubscriptionActivity
                currentActivity.presenter.selectSubscription(data)
            }
        }
    }

    class HeaderSubscriptionViewHolder(itemView: View) : BaseViewHolder<String>(itemView) {

        @BindView(android.R.id.text1)
        lateinit var title: TextView


        override fun bind(data: String) {
            title.text = data
        }

    }


}
