/*
 * Shows a pull-to-refresh list of hubs and opens the add-camera screen when one is tapped. The
 * presenter drives the screen by calling showHubs, showEmptyLayout and hideEmptyLayout. A row tap
 * is passed through the adapter to onHubClicked, which hands the hub to presenter.selectHub before
 * navigating. During creation the activity fills in the empty-state text and icon, applies the app
 * language and sets up the toolbar. It then schedules a Wi-Fi connect dialog. ListHubAdapter binds
 * each Hub into a HubViewHolder, which shows the serial and model, plus the name when one is set.
 */
package vn.com.quadeno.vcloudcam.ui.camera

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.hb.lib.ui.lce.sr.HBMvpLceSRActivity
import com.hb.uiwidget.recyclerview.BaseAdapter
import com.hb.uiwidget.recyclerview.BaseViewHolder
import com.hb.uiwidget.recyclerview.DividerItemDecoration
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout

import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.entity.Hub
import vn.com.quadeno.vcloudcam.navigation.Navigator
import vn.com.quadeno.vcloudcam.ui.basic.DialogUtils
import vn.com.quadeno.vcloudcam.ui.basic.ToolbarUtils

class ListHubActivity : HBMvpLceSRActivity<List<Hub>, ListHubPresenter>(), ListHubContract.View {
    @BindView(R.id.toolbar_customize)
    lateinit var mToolbar: View
    @BindView(R.id.empty_layout)
    lateinit var emptyLayout: View

    override fun getLayoutId(): Int
        = R.layout.activity_lce_swipyrefresh

    /**
     * Each row click is routed to onHubClicked together with the row's data and position.
     */
    override fun createAdapter(context: Context, recyclerView: RecyclerView): RecyclerView.Adapter<*> {
        val adapter = ListHubAdapter(context, recyclerView)
        adapter.setOnItemClickListener { view, data, i -> onHubClicked(view, data, i) }

        return adapter
    }

    override fun initRecyclerView(refreshEnabled: Boolean) {
        // The refreshEnabled argument is not forwarded; the base always receives false, and a
        // transparent divider is then added between rows.
        super.initRecyclerView(false)
        val mDividerItemDecoration = DividerItemDecoration(this, 1, R.color.transparent)
        this.recyclerView.addItemDecoration(mDividerItemDecoration)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applies the language without the startup flag, then rebinds every row so the row
        // labels read from resources are refreshed.
        App.instance.applyLanguageToActivity(this, false)
        (adapter as ListHubAdapter).notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEmptyState()
        App.instance.applyLanguageToActivity(this, true)
        ToolbarUtils.setupToolbar(mToolbar, getString(R.string.select_box_title),
            onClick = { view -> onBackClicked(view) },
            onTouch = { view, event -> onToolbarTouched(view, event) })

        (lceViewHolder.contentView as SwipyRefreshLayout).setBackgroundColor(ContextCompat.getColor(this, R.color.background))
        // The no-argument Handler uses the current thread's looper, so the dialog is posted to the
        // UI thread 100 ms after onCreate returns.
        Handler().postDelayed({
            showDelayedDialog()
        }, 100)
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onToolbarTouched(view: View, event: MotionEvent): Boolean {
        return super.onTouch(view, event)
    }

    private fun showDelayedDialog() {
        DialogUtils.showWifiConnectDialog(this)
    }

    private fun setEmptyState() {
        emptyLayout.findViewById<TextView>(R.id.empty_message).text = resources.getString(R.string.layout_message_nobox)
        emptyLayout.findViewById<AppCompatImageView>(R.id.empty_icon).setImageResource(R.drawable.ic_empty_box)
    }

    fun showEmptyLayout() {
        // Reading an unbound lateinit throws UninitializedPropertyAccessException, so this check
        // makes the call a no-op until the view is bound.
        if (this::emptyLayout.isInitialized)
            emptyLayout.visibility = View.VISIBLE
    }

    fun hideEmptyLayout() {
        if (this::emptyLayout.isInitialized)
            emptyLayout.visibility = View.GONE
    }

    /**
     * The adapter receives whichever list the presenter passes; the presenter passes its own
     * shownHubs or pendingHubs.
     */
    fun showHubs(data: List<Hub>) {
        (adapter as ListHubAdapter).setData(data)
    }

    /**
     * Row data that is not a Hub is ignored. The hub is stored through the presenter before the
     * add-camera screen opens.
     */
    private fun onHubClicked(view: View, data: Any?, position: Int) {
        if (data is Hub) {
            presenter.selectHub(data)
            Navigator.openAddCamera(this)
        }
    }

    class ListHubAdapter(context: Context, rv: RecyclerView) : BaseAdapter<List<Hub>, HubViewHolder>(context, rv) {
        override fun onBindViewHolder(holder: HubViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            // Every position must hold a non-null Hub; either !! throws otherwise.
            val item = getItem(position)!!
            holder.bind((item as Hub?)!!)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HubViewHolder {
            val v = layoutInflater.inflate(R.layout.item_view_hub, parent, false)
            return HubViewHolder(v)
        }

        /**
         * The count is 0 until data has been set, and the list size after that.
         */
        override fun getItemCount(): Int {
            if (adapterData == null) return 0
            val o = adapterData
            return (o as List<*>).size
        }
    }

    class HubViewHolder(itemView: View) : BaseViewHolder<Hub>(itemView) {
        @BindView(R.id.text_view_hub_serial)
        lateinit var serialView: TextView
        @BindView(R.id.text_view_hub_model)
        lateinit var modelView: TextView
        @BindView(R.id.button_action)
        lateinit var actionButton: Button
        @BindView(R.id.text_view_hub_name)
        lateinit var nameView: TextView

        override fun bind(data: Hub) {

            serialView.text = data.serial
            modelView.text = data.model
            // Both optional views are reset to GONE first, because recycled holders keep the
            // visibility set for an earlier hub.
            actionButton.visibility = View.GONE
            nameView.visibility = View.GONE

            // A name row appears only for a non-empty name, prefixed with the localized label, for
            // example "<label>: Kitchen".
            if (!TextUtils.isEmpty(data.name)) {
                nameView.visibility = View.VISIBLE
                nameView.text = itemView.resources.getString(R.string.addCameraActivity_camname) + ": " + data.name
            }
        }
    }
}
