/*
 * Shows the current subscription's name, expiry date and mapped/total camera count, and lists the
 * user's cameras in two groups: those whose stream fits the subscription's resolution and those
 * that do not. showCameraList sorts each camera with heightForPixelCount and passes both lists to
 * ListCameraViewAdapter. The adapter puts suitable cameras first and unsuitable ones after, with a
 * sticky header for each group. The button on a suitable row asks for confirmation and then calls
 * presenter.mapSubscription. The button on an unsuitable row opens camera configuration with
 * request code 1, and a cancelled result from that screen reloads the list. The activity, adapter
 * and holders all read the subscription from presenter.dataManager; the adapter and holders reach
 * the activity through App.instance.currentActivity.
 */
package vn.com.quadeno.vcloudcam.ui.subscription

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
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
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import java.text.SimpleDateFormat
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.entity.CameraLive
import vn.com.quadeno.vcloudcam.navigation.Navigator
import vn.com.quadeno.vcloudcam.ui.basic.DialogUtils
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener
import vn.com.quadeno.vcloudcam.ui.basic.ToolbarUtils
import vn.com.quadeno.vcloudcam.utils.AppUtils

class ActiveSubscriptionActivity : HBMvpLceSRActivity<List<CameraLive>, ActiveSubscriptionPresenter>(), ActiveSubscriptionContact.View {

    @BindView(R.id.toolbar_customize)
    lateinit var mToolbar: View

    @BindView(R.id.empty_layout)
    lateinit var emptyLayout: View

    @BindView(R.id.item_view_subscription)
    lateinit var itemViewSubscription: View

    @BindView(R.id.text_name)
    lateinit var textName: AppCompatTextView

    @BindView(R.id.text_expired)
    lateinit var textExpired: AppCompatTextView

    @BindView(R.id.text_quantity)
    lateinit var textQuantity: AppCompatTextView

    @BindView(R.id.button_arrow_right)
    lateinit var buttonActive: View

    /**
     * Upper bounds on width times height for each height bucket in heightForPixelCount. For
     * example, 1280x720 = 921600 is at most 950000, so it lands in the 720 bucket.
     */
    private val maxPixels480: Int = 450000
    private val maxPixels720: Int = 950000
    private val maxPixels1080: Int = 2100000
    private val maxPixels1440: Int = 4100000
    private val maxPixels2160: Int = 8900000

    /**
     * Click helpers take the activity as an argument; the clicked view is passed in but not read.
     */
    companion object {
        /**
         * Back action of the toolbar; it reports RESULT_CANCELED to whoever started this screen.
         */
        private fun cancelAndFinish(activity: ActiveSubscriptionActivity, view: View) {
            activity.setResult(RESULT_CANCELED)
            activity.finish()
        }
        /**
         * Closes the error dialog before asking the presenter to fetch the subscription again.
         */
        private fun onRetryClick(activity: ActiveSubscriptionActivity, view: View) {
            activity.dismissDialog()
            activity.presenter.reloadSubscription()
        }
    }

    /**
     * Maps a frame size to a nominal height by checking its pixel count against ascending
     * thresholds. For 1920x1080, 2073600 is above 950000 but at most 2100000, so it returns 1080.
     * A zero size returns 480, and anything above 8900000 returns 4320.
     */
    private fun heightForPixelCount(width: Int, height: Int): Int {
        val pixelCount = width * height
        if (pixelCount <= maxPixels480) {
            return 480
        }
        if (pixelCount <= maxPixels720) {
            return 720
        }
        if (pixelCount <= maxPixels1080) {
            return 1080
        }
        if (pixelCount <= maxPixels1440) {
            return 1440
        }
        if (pixelCount <= maxPixels2160) {
            return 2160
        }

        return 4320
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_active_subscription
    }

    override fun createAdapter(context: Context, rv: RecyclerView): RecyclerView.Adapter<*> {
        return ListCameraViewAdapter(context, rv)
    }

    /**
     * Ignores listViewEnabled and always passes false to super. The sticky-header decoration is
     * built from the adapter that super has just set up.
     */
    override fun initRecyclerView(listViewEnabled: Boolean) {
        super.initRecyclerView(false)

        val divider = DividerItemDecoration(this, 1, R.color.transparent)
        val headersDecor = StickyRecyclerHeadersDecoration(adapter as StickyRecyclerHeadersAdapter<*>)
        val rv = recyclerView
        rv.addItemDecoration(headersDecor)
        rv.addItemDecoration(divider)
        // Header positions and the counts shown in header text change whenever a camera list is
        // replaced, so the cached headers are dropped on every full data change.
        rv.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                headersDecor.invalidateHeaders()
            }
        })
        val touchListener = StickyRecyclerHeadersTouchListener(recyclerView, headersDecor)
        // Header id 0 is the suitable group and gets the activation hint; any other id gets the
        // unsuitable-camera hint.
        touchListener.setOnHeaderClickListener { v: View?, _, id: Long ->
            val messId = if(id == 0L) R.string.attention_active_subscription else R.string.attention_camera_nosuiltable_subscription
            DialogUtils.showAlertDialog(rv.context, rv.context.getString(R.string.attention_title), rv.context.getString(messId), this::ignoreClick)
        }
        rv.addOnItemTouchListener(touchListener)
    }

    // The attention dialog only needs to be closed, the button does nothing else
    private fun ignoreClick(view: View?) {

    }

    /**
     * Request code 1 matches the one onConfigClick passes to Navigator.openUpdateCamera. Returning
     * with RESULT_CANCELED refreshes the camera list.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_CANCELED) {
                loadData(false, false)//camera config change
            }
        }
    }

    /**
     * Rebinds every row and reapplies the app language so that resource strings follow the new
     * configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val adapter = this.adapter as ListCameraViewAdapter
        adapter.notifyDataSetChanged()
        App.instance.applyLanguageToActivity(this, false)
    }

    /**
     * The language is applied before any strings are set. showSubscriptionInfo at the end requires
     * the presenter's subscription to be present already, or its !! throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        App.instance.applyLanguageToActivity(this, false)

        showNoCameraEmptyView()

        ToolbarUtils.setupSimpleToolbar(this.mToolbar,
                getString(R.string.active_subscription_title),
                false,
                0,
                { v: View -> cancelAndFinish(this, v) },
                false,
                null,
                null,
                null
        )

        (lceViewHolder.contentView as SwipyRefreshLayout).setBackgroundColor(ContextCompat.getColor(this, R.color.background))
        // The summary card's arrow button has no role on this screen, so it stays hidden.
        buttonActive.visibility = View.GONE
        showSubscriptionInfo()
    }

    private fun showNoCameraEmptyView() {
        (emptyLayout.findViewById<TextView>(R.id.empty_message)).setText(getString(R.string.no_camera_to_activate))
        (emptyLayout.findViewById<AppCompatImageView>(R.id.empty_icon)).setImageResource(R.drawable.ic_subscription_empty)
    }

    override fun showProgress() {
        DialogUtils.showLoadingDialog(this)
    }

    /**
     * The dialog's button triggers a retry through onRetryClick.
     */
    override fun showError(message: String) {
        DialogUtils.showAlertDialog(this, getString(R.string.alert_title), message, { v -> onRetryClick(this, v) })
    }

    override fun dismissDialog() {
        DialogUtils.dismissCurrentDialog()
    }

    /**
     * The isInitialized check skips emptyLayout when view binding has not yet assigned it.
     */
    override fun showEmpty() {
        itemViewSubscription.visibility = View.GONE
        if(this::emptyLayout.isInitialized) {
            emptyLayout.visibility = View.VISIBLE
        }
    }

    override fun showContent() {
        itemViewSubscription.visibility = View.VISIBLE
        if(this::emptyLayout.isInitialized) {
            emptyLayout.visibility = View.GONE
        }
    }

    /**
     * Fills the summary card. A license id containing "-lite-" is named "LITE " plus
     * durationStorage divided by 86400; for example, 604800 gives "LITE 7". Other licenses are
     * named by AppUtils.getSubscriptionName.
     */
    override fun showSubscriptionInfo() {
        val subscription = presenter.dataManager.subscription!!

        val subName: String

        if(subscription.licenseId!!.contains("-lite-")) {
            subName = "LITE " + subscription.durationStorage!!/ 86400
        } else {
            subName = AppUtils.getSubscriptionName(subscription.licenseId!!, "", subscription.total!!)
        }

        textName.text = subName

        val sdf = SimpleDateFormat("dd/MM/yyyy")

        // expire is multiplied by 1000 before formatting, as SimpleDateFormat.format expects
        // milliseconds. Formatting uses the device's default time zone.
        val strDate = sdf.format(subscription.expire!! * 1000L)

        textExpired.text = strDate

        // Shows mapped over total; for example, 2 of 5 shows "2/5".
        textQuantity.text = "${subscription.numberCameraMapped}/${subscription.total}"
    }

    /**
     * A camera is suitable if its main stream's bucket is at most subscription.resolution. Failing
     * that, it is also suitable if its sub stream's bucket is. For example, with resolution 720, a
     * 1920x1080 main stream (1080) fails, but a 640x360 sub stream (480) passes. Both passes clear
     * their list and notify the adapter.
     */
    override fun showCameraList(data: List<CameraLive>) {
        val adapter = this.adapter as ListCameraViewAdapter
        val subscription = presenter.dataManager.subscription

        var listCamera = ArrayList<CameraLive>()
        for (camera in data) {
            var isSuitlable = heightForPixelCount(camera.sourceStreamInfo!!.width!!, camera.sourceStreamInfo!!.height!!) <= subscription?.resolution!!
            if (!isSuitlable) {
                isSuitlable = heightForPixelCount(camera.sourceStreamInfo!!.subWidth!!, camera.sourceStreamInfo!!.subHeight!!) <= subscription?.resolution!!
            }
            if (!isSuitlable) {
                listCamera.add(camera)
            }
        }
        adapter.setUnsuitableCameras(listCamera, true)

        listCamera = ArrayList<CameraLive>()
        for (camera in data) {
            var isSuitlable = heightForPixelCount(camera.sourceStreamInfo!!.width!!, camera.sourceStreamInfo!!.height!!) <= subscription?.resolution!!
            if (!isSuitlable) {
                isSuitlable = heightForPixelCount(camera.sourceStreamInfo!!.subWidth!!, camera.sourceStreamInfo!!.subHeight!!) <= subscription?.resolution!!
            }
            if (isSuitlable) {
                listCamera.add(camera)
            }
        }
        adapter.setSuitableCameras(listCamera, true)
    }

    /**
     * Positions 0 to suitable-1 hold suitable cameras, and the unsuitable ones follow. With 3
     * suitable and 2 unsuitable cameras, position 4 is unsuitable index 4-3=1.
     */
    class ListCameraViewAdapter(context: Context, rv: RecyclerView) : BaseAdapter<List<CameraLive>, ActiveSubscriptionActivity.CameraViewHolder>(context, rv), StickyRecyclerHeadersAdapter<HeaderCameraViewHolder> {
        companion object {

            /**
             * Indexed by header id 0 or 1. Each string is formatted with its group's size.
             */
            private val headerTitles = arrayOf(R.string.active_subscription_message, R.string.active_subscription_nosuitable_camera)

            /**
             * Confirming with OK leads to onActivateConfirmed; cancelling does nothing further.
             */
            private fun showActivateConfirm(adapter: ListCameraViewAdapter, camera: CameraLive, view: View) {
                DialogUtils.showConfirmDialogWithCancel(adapter.context, adapter.context.getString(R.string.alert_title),
                        adapter.context.getString(R.string.active_camera_message),
                        adapter.context.getString(R.string.button_ok),
                        null,
                        { v -> onActivateConfirmed(adapter, camera, v) },
                        null)
            }

            /**
             * Maps only when the adapter's context is this activity.
             */
            private fun onActivateConfirmed(adapter: ListCameraViewAdapter, camera: CameraLive, view: View) {
                DialogUtils.dismissCurrentDialog()
                if (adapter.context is ActiveSubscriptionActivity) {
                    val activity = adapter.context as ActiveSubscriptionActivity
                    activity.presenter.mapSubscription(camera)
                }
            }

            /**
             * Request code 1 is the one onActivityResult checks.
             */
            private fun onConfigClick(adapter: ListCameraViewAdapter, camera: CameraLive, view: View) {
                val activity = adapter.context as Activity
                Navigator.openUpdateCamera(activity, camera.id!!, 1)
            }
        }

        private val suitableCameras = ArrayList<CameraLive>()
        private val unsuitableCameras = ArrayList<CameraLive>()

        /**
         * With clear false the new cameras are appended to the existing list.
         */
        fun setUnsuitableCameras(data: List<CameraLive>, clear: Boolean) {
            if (clear) {
                unsuitableCameras.clear()
            }
            unsuitableCameras.addAll(data)
            notifyDataSetChanged()
        }

        fun setSuitableCameras(data: List<CameraLive>, clear: Boolean) {
            if (clear) {
                suitableCameras.clear()
            }
            suitableCameras.addAll(data)
            notifyDataSetChanged()
        }

        /**
         * Uses the same grouping as getItemViewType. Positions past both lists get -1.
         */
        override fun getHeaderId(position: Int): Long {
            val suitableCount = suitableCameras.size
            val nosuitableCitem = unsuitableCameras.size

            return when {
                position < suitableCount -> 0
                position - suitableCount < nosuitableCitem -> 1
                else -> -1
            }
        }

        override fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderCameraViewHolder {
            val view = layoutInflater.inflate(R.layout.item_view_header, parent, false)
            return HeaderCameraViewHolder(view)
        }

        /**
         * Casting currentActivity requires this activity to be the current one. The header is left
         * unbound when there is no subscription.
         */
        override fun onBindHeaderViewHolder(holder: HeaderCameraViewHolder, position: Int) {
            val type = getHeaderId(position).toInt()

            val activity = App.instance.currentActivity as ActiveSubscriptionActivity
            val subscription = activity.presenter.dataManager.subscription
            if (subscription != null) {

                val count = if (type == 0) suitableCameras.size else unsuitableCameras.size

                val t = App.instance.currentActivity!!.resources.getString(headerTitles[type])

                val message = String.format(t, count.toString())

                holder.bind(message)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CameraViewHolder {
            val view = layoutInflater.inflate(R.layout.item_view_camera, parent, false)
            return CameraViewHolder(view)
        }

        /**
         * The row type picks the source list and subtracts the suitable count for the second
         * group. Listeners and visibility are set again on every bind because holders are reused.
         */
        override fun onBindViewHolder(holder: CameraViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)

            val listType = getItemViewType(position)

            var camera: CameraLive? = null
            if (listType == 0) {
                camera = suitableCameras[position]
            } else if (listType == 1) {
                camera = unsuitableCameras[position - suitableCameras.size]
            }


            holder.actionSelect.visibility = View.VISIBLE

            if (listType == 0) {
                holder.resolutionIconInvalid.visibility = View.GONE
                holder.actionSelect.text = context.getString(R.string.button_active)
                holder.actionSelect.setOnClickListener { v -> showActivateConfirm(this, camera!!, v) }
            } else {
                holder.resolutionIconInvalid.visibility = View.VISIBLE
                holder.actionSelect.text = context.getString(R.string.button_config)
                holder.actionSelect.setOnClickListener { v -> onConfigClick(this, camera!!, v) }

                // The config button stays hidden for cloud boxes, for cameras without
                // controllerInfo, and for an empty deviceUrl.
                if(camera!!.isCloudBox || camera!!.controllerInfo == null) {
                    holder.actionSelect.visibility = View.GONE
                } else if(camera!!.controllerInfo!!.deviceUrl == "") {
                    holder.actionSelect.visibility = View.GONE
                }
            }

            // bind runs after the button is set up here, so its enable and disable logic also
            // applies to the config button.
            holder.bind(camera!!)
        }

        override fun getItemCount(): Int {
            var count = 0
            count += suitableCameras.size
            count += unsuitableCameras.size
            return count
        }

        override fun getItemViewType(position: Int): Int {
            val suitableCount = suitableCameras.size
            val nosuitableCitem = unsuitableCameras.size
            return when {
                position < suitableCount -> 0
                position - suitableCount < nosuitableCitem -> 1
                else -> -1
            }
        }
    }

    /**
     * Shows one camera row and adjusts its action button to the subscription.
     */
    class CameraViewHolder(itemView: View) : BaseViewHolder<CameraLive>(itemView) {
        @BindView(R.id.icon_camera)
        lateinit var iconCamera: AppCompatImageView

        @BindView(R.id.resolution_icon_invalid)
        lateinit var resolutionIconInvalid: AppCompatImageView

        @BindView(R.id.text_name)
        lateinit var nameView: TextView

        @BindView(R.id.text_resolution)
        lateinit var resolutionView: TextView

        @BindView(R.id.text_model)
        lateinit var modelView: TextView

        @BindView(R.id.button_select)
        lateinit var actionSelect: Button

        override fun bind(data: CameraLive) {
            modelView.text = data.model
            nameView.text = data.name
            // The label starts from the main stream and is replaced by the sub-stream value when
            // the subscription's resolution is below the main stream's.
            resolutionView.text = AppUtils.getResolutionForPixels(data.sourceStreamInfo?.height!!, data.sourceStreamInfo?.width!!).toString() + "p"

            if(App.instance.currentActivity is ActiveSubscriptionActivity) {
                val activity = App.instance.currentActivity as ActiveSubscriptionActivity
                val subscription = activity.presenter.dataManager.subscription
                if (subscription != null) {
                    val device = AppUtils.getResolutionForPixels(data.sourceStreamInfo?.height!!, data.sourceStreamInfo?.width!!)
                    if (subscription.resolution!! < device) {
                        resolutionView.text = AppUtils.getResolutionForPixels(data.sourceStreamInfo?.subHeight!!, data.sourceStreamInfo?.subWidth!!).toString() + "p"
                    }

                    // With every slot used (mapped at least total), the row button is disabled and
                    // drawn with the disabled color.
                    if(subscription.numberCameraMapped!! >= subscription.total!!) {
                        actionSelect.isEnabled = false
                        actionSelect.background = App.instance.currentActivity!!.getDrawable(R.color.button_disable)
                    } else {
                        actionSelect.isEnabled = true
                        actionSelect.background = App.instance.currentActivity!!.getDrawable(R.drawable.bkg_button_white)
                    }
                }
                // Only cameras that are not cloud boxes and have a non-empty controller deviceUrl
                // get the alternate camera icon.
                if (!data.isCloudBox && data.controllerInfo != null && data.controllerInfo!!.deviceUrl != "") {
                    iconCamera.setImageResource(R.drawable.ic_item_camera_onvif)
                } else {
                    iconCamera.setImageResource(R.drawable.ic_item_camera)
                }
            }
        }
    }

    /**
     * Shows a group title, always with the info icon visible.
     */
    class HeaderCameraViewHolder(itemView: View) : BaseViewHolder<String>(itemView) {

        @BindView(android.R.id.text1)
        lateinit var title: TextView

        @BindView(R.id.icon_info)
        lateinit var iconInfo: AppCompatImageView

        override fun bind(data: String) {
            iconInfo.visibility = View.VISIBLE

            title.text = data
        }
    }
}
