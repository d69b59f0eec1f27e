/*
 * Shows the cameras in a swipe-refresh list split into two sections, local cameras first and the
 * rest after, each under a sticky header that carries a count. Callers fill the sections through
 * setLocalCameras and setNonLocalCameras, which refill one backing list in CameraAdapter and call
 * notifyDataSetChanged. An observer registered in initRecyclerView then invalidates the cached
 * headers so titles and counts are rebuilt. Adapter positions map onto the two lists by offset, so
 * every index lookup depends on the local list's current size. Tapping a row opens the edit screen
 * with request code 2, the toolbar add button opens the add flow with code 0, and onActivityResult
 * reloads data when either screen returns.
 */
package vn.com.quadeno.vcloudcam.ui.camera_management

import android.animation.AnimatorInflater
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.UiThread
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.hb.lib.ui.lce.sr.HBMvpLceSRActivity
import com.hb.uiwidget.recyclerview.BaseAdapter
import com.hb.uiwidget.recyclerview.BaseViewHolder
import com.hb.uiwidget.recyclerview.DividerItemDecoration
import com.hb.uiwidget.recyclerview.OnItemClickListener
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.entity.CameraLive
import vn.com.quadeno.vcloudcam.navigation.Navigator
import vn.com.quadeno.vcloudcam.ui.basic.DialogUtils
import vn.com.quadeno.vcloudcam.ui.basic.ToolbarUtils
import vn.com.quadeno.vcloudcam.utils.AppUtils

/**
 * Screen built on the LCE swipe-refresh base class; it supplies the layout, the adapter and
 * decorations, and exposes section setters, empty-layout toggles and dialog helpers.
 */
class CameraManagementActivity : HBMvpLceSRActivity<List<CameraManagementDataWrapper>, CameraManagementPresenter>(), CameraManagementContract.View {

    /**
     * Binds one CameraLive row; it is created for both local and non-local view types, and the
     * adapter sets the change-name button and the arrow before calling bind.
     */
    class CameraViewHolder(itemView: View) : BaseViewHolder<CameraLive>(itemView) {

        @BindView(R.id.button_select)
        lateinit var changeNameButton: Button
        @BindView(R.id.button_arrow_right)
        lateinit var arrowRightButton: View
        @BindView(R.id.text_name)
        lateinit var nameView: TextView
        @BindView(R.id.resolution_icon_invalid)
        lateinit var resolutionIconInvalid: View
        @BindView(R.id.text_resolution)
        lateinit var resolutionView: TextView
        @BindView(R.id.text_model)
        lateinit var modelView: TextView

        @BindView(R.id.label_model)
        lateinit var labelModelView: TextView

        override fun bind(data: CameraLive) {
            with(data) {
                // The invalid-resolution icon is hidden on every bind, so a recycled row never
                // keeps it visible.
                resolutionIconInvalid.visibility = View.GONE
                // Tapping the row itself opens the edit screen; the adapter's item click listener
                // set in createAdapter does nothing.
                itemView.setOnClickListener { onDetailsClick(data) }
                nameView.text = name
                // Height is passed before width, and the result gets a p suffix, e.g. a returned
                // 1080 is shown as 1080p.
                resolutionView.text = "${AppUtils.getResolutionForPixels(sourceStreamInfo?.height!!, sourceStreamInfo?.width!!)}p"
                // ONVIF cameras show their model under the model label; other cameras show their
                // hub's name under the box label, or an empty text when hub is null.
                if (isOnvif) {
                    labelModelView.text = App.instance.currentActivity.getText(R.string.label_model)
                    modelView.text = model
                } else {
                    labelModelView.text = App.instance.currentActivity.getString(R.string.label_box)
                    modelView.text = hub?.name
                }
            }
        }

        /**
         * Starts the edit screen from the app's current activity rather than the row's context, so
         * the result arrives in that activity's onActivityResult with request code 2.
         */
        private fun onDetailsClick(data: CameraLive) {
            val activity = App.instance.currentActivity
            // request code 2: edit camera
            Navigator.openUpdateCamera(activity, data.id!!, 2)
        }
    }

    /**
     * Binds a sticky header title into the text1 view of item_view_header.
     */
    class HeaderCameraViewHolder(itemView: View) : BaseViewHolder<String>(itemView) {
        @BindView(android.R.id.text1)
        lateinit var title: TextView

        override fun bind(data: String) {
            title.text = data
        }
    }

    /**
     * Keeps the two sections in separate lists and lays them out as local rows, then non-local
     * rows, then one trailing row; each update method refills one list and redraws everything.
     */
    class CameraAdapter(context: Context, rv: RecyclerView, private val touchListener: View.OnTouchListener) :
            BaseAdapter<List<CameraManagementDataWrapper>, BaseViewHolder<*>>(context, rv), StickyRecyclerHeadersAdapter<HeaderCameraViewHolder> {

        /**
         * Non-local section; its adapter positions start at cameraListLocal.size, so its index is
         * always position minus that size.
         */
        private val cameraListNonLocal: ArrayList<CameraManagementDataWrapper>
        private val cameraListLocal: ArrayList<CameraManagementDataWrapper>

        init {
            cameraListNonLocal = ArrayList()
            cameraListLocal = ArrayList()
        }

        /**
         * Only camera rows get data and listeners here; placeholder rows keep whatever the base
         * adapter's bind does.
         */
        override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
            super.onBindViewHolder(holder, position)
            if (holder is CameraViewHolder) {

                // The view type picks which list to index, e.g. with 2 local items position 4
                // reads cameraListNonLocal[2].
                val viewType = getItemViewType(position)
                val data: CameraLive? =
                        when (viewType) {
                            VIEW_TYPE_CAMERA_LOCAL -> {
                                cameraListLocal[position].data as CameraLive
                            }

                            VIEW_TYPE_CAMERA_NONLOCAL -> {
                                val i = position - cameraListLocal.size
                                cameraListNonLocal[i].data as CameraLive
                            }

                            else -> null
                        }

                data?.let {
                    holder.changeNameButton.text = context.resources.getString(R.string.changename_title)
                    // The adapter's context is the one passed to createAdapter, so the rename
                    // dialog opens only when that context is this screen.
                    holder.changeNameButton.setOnClickListener { v ->
                        val context = context
                        if (context is CameraManagementActivity) {
                            context.showChangeNameDialog(holder.nameView, it)
                        }
                    }

                    // Arrow visibility is set in both directions on every bind because holders are
                    // recycled between rows.
                    if (!App.instance.canShowArrow()) {
                        holder.arrowRightButton.visibility = View.GONE
                    } else {
                        holder.arrowRightButton.visibility = View.VISIBLE
                    }

                    // bind runs after the button and arrow are configured, and it installs the row
                    // click listener itself.
                    holder.bind(it)
                }
            }
        }

        /**
         * Builds the header text as section title plus count, e.g. 3 real non-local items give the
         * headerResIds[1] string followed by (3); a section holding only the placeholder shows
         * (0).
         */
        override fun onBindHeaderViewHolder(holder: HeaderCameraViewHolder, position: Int) {
            // headerId is 0 for the local section and 1 for the non-local one, and it indexes
            // headerResIds directly.
            val headerId = getHeaderId(position).toInt()
            var countDataDisplay = ""
            if ((headerId == 1
                    ) && cameraListNonLocal.size > 0
                    && cameraListNonLocal[0].type != VIEW_TYPE_EMPTY) {
                countDataDisplay += " " + "(" + cameraListNonLocal.size + ")"
            } else if ((headerId == 0
                    ) && cameraListLocal.size > 0
                    && cameraListLocal[0].type != VIEW_TYPE_EMPTY) {
                countDataDisplay += " " + "(" + cameraListLocal.size + ")"
            } else {
                countDataDisplay += " " + "(" + 0 + ")"
            }

            holder.bind(App.instance.currentActivity.resources.getString(headerResIds[headerId])  + countDataDisplay)
        }

        override fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderCameraViewHolder {
            return HeaderCameraViewHolder(layoutInflater.inflate(R.layout.item_view_header, parent, false))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
            return when (viewType) {
                VIEW_TYPE_CAMERA_LOCAL -> {
                    CameraViewHolder(layoutInflater.inflate(R.layout.item_view_camera, parent, false))
                }

                VIEW_TYPE_CAMERA_NONLOCAL -> {
                    CameraViewHolder(layoutInflater.inflate(R.layout.item_view_camera, parent, false))
                }

                // Placeholder rows of both sections share item_view_empty and bind nothing.
                VIEW_TYPE_CAMERA_NONLOCAL_EMPTY, VIEW_TYPE_CAMERA_LOCAL_EMPTY -> {
                    object : BaseViewHolder<String>(layoutInflater.inflate(R.layout.item_view_empty, parent, false)) {
                        override fun bind(data: String) {
                        }
                    }
                }

                else -> {
                    // Any other type, such as the -1 returned for the trailing row, also gets an
                    // empty view.
                    object : BaseViewHolder<String>(layoutInflater.inflate(R.layout.item_view_empty, parent, false)) {
                        override fun bind(data: String) {
                        }
                    }
                }
            }
        }

        /**
         * Count example: 2 local plus 3 non-local wrappers give 6, with position 5 being the
         * trailing row.
         */
        override fun getItemCount(): Int {
            // one extra trailing item, shown as an empty view
            return cameraListLocal.count() + cameraListNonLocal.count() + 1
        }

        /**
         * Follows the same offset rule as getItemViewType: with 2 local and 3 non-local items,
         * positions 0-1 give 0, positions 2-4 give 1 and the trailing position 5 gives -1.
         */
        override fun getHeaderId(position: Int): Long {
            val first = cameraListNonLocal
            val second = cameraListLocal
            val countNonLocal = first.size
            val countLocal = second.size
            if (position < countLocal) {
                return 0
            } else if ((position - countLocal) < countNonLocal) {
                return 1
            }
            return -1
        }

        /**
         * Maps a position to one of four row types by checking the local range first, then the
         * non-local range offset by the local count; the trailing row and anything beyond get -1.
         */
        override fun getItemViewType(position: Int): Int {
            val camerasLocal = cameraListLocal
            val camerasNonLocal = cameraListNonLocal
            val countLocal = camerasLocal.size
            val countNonLocal = camerasNonLocal.size
            return when {
                position < countLocal -> {
                    // A section's placeholder is recognized by its wrapper type being
                    // VIEW_TYPE_EMPTY.
                    if (camerasLocal[position].type == VIEW_TYPE_EMPTY) {
                        VIEW_TYPE_CAMERA_LOCAL_EMPTY
                    } else {
                        VIEW_TYPE_CAMERA_LOCAL
                    }
                }
                position - countLocal < countNonLocal -> {
                    if (camerasNonLocal[position - countLocal].type == VIEW_TYPE_EMPTY) {
                        VIEW_TYPE_CAMERA_NONLOCAL_EMPTY
                    } else {
                        VIEW_TYPE_CAMERA_NONLOCAL
                    }
                }
                else -> {
                    -1
                }
            }

        }

        /**
         * With clear true the local section is replaced; with clear false the data is appended.
         * Empty data adds one placeholder wrapper, so after a clearing update the section always
         * has at least one row and keeps its header.
         */
        fun updateLocalCameras(data: List<CameraManagementDataWrapper>, clear: Boolean = true) {
            if (clear) {
                cameraListLocal.clear()
            }

            if (data.isEmpty()) {
                cameraListLocal.add(
                        CameraManagementDataWrapper(
                                VIEW_TYPE_EMPTY,
                                "Empty"
                        )
                )
            } else {
                cameraListLocal.addAll(data)
            }

            // notifyDataSetChanged also reaches the observer from initRecyclerView, which
            // invalidates the cached headers so the counts refresh.
            notifyDataSetChanged()
        }

        /**
         * Same rules as updateLocalCameras, applied to the non-local list.
         */
        fun updateNonLocalCameras(data: List<CameraManagementDataWrapper>, clear: Boolean = true) {
            if (clear) {
                cameraListNonLocal.clear()
            }

            if (data.isEmpty()) {
                cameraListNonLocal.add(
                        CameraManagementDataWrapper(
                                VIEW_TYPE_EMPTY,
                                "Empty"
                        )
                )
            } else {
                cameraListNonLocal.addAll(data)
            }

            notifyDataSetChanged()
        }

        companion object {

            private const val VIEW_TYPE_EMPTY: Int = 0

            private const val VIEW_TYPE_CAMERA_LOCAL: Int = 0
            private const val VIEW_TYPE_CAMERA_LOCAL_EMPTY: Int = 1
            private const val VIEW_TYPE_CAMERA_NONLOCAL: Int = 2
            private const val VIEW_TYPE_CAMERA_NONLOCAL_EMPTY: Int = 3

            /**
             * Indexed by header id: 0 selects the local section's title, 1 the non-local one.
             */
            private val headerResIds = arrayOf(
                    R.string.cameraManageActivity_addedCameraLocal_header,
                    R.string.cameraManageActivity_addedCameraThroungBox_header
            )
        }

    }

    /**
     * Bound by view injection; hideEmptyLayout and showEmptyLayout check isInitialized, so calls
     * made before binding do nothing.
     */
    @BindView(R.id.empty_layout)
    lateinit var emptyLayout: View

    @BindView(R.id.toolbar_customize)
    lateinit var mToolbar: View

    override fun getLayoutId(): Int {
        return R.layout.activity_lce_swipyrefresh
    }

    /**
     * Language is reapplied first, then every row and header rebinds so their strings are read
     * again from resources.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        App.instance.applyLanguageToActivity(this, false)
        (adapter as CameraAdapter).notifyDataSetChanged()
    }

    /**
     * The touch listener passed in runs animateOnTouch; the item click listener is empty because
     * rows open the edit screen from CameraViewHolder.bind.
     */
    override fun createAdapter(context: Context, recyclerView: RecyclerView): RecyclerView.Adapter<*> {
        val adapter = CameraAdapter(context, recyclerView, View.OnTouchListener { v, event -> animateOnTouch(v, event) })
        adapter.setOnItemClickListener(OnItemClickListener { v, data, position -> })
        return adapter
    }

    override fun initRecyclerView(refresh: Boolean) {
        // The base setup always runs with false, whatever refresh was passed in.
        super.initRecyclerView(false)

        val divider = DividerItemDecoration(this, 1, R.color.transparent)
        val headersDecoration = StickyRecyclerHeadersDecoration(adapter as StickyRecyclerHeadersAdapter<HeaderCameraViewHolder>?)
        recyclerView.addItemDecoration(headersDecoration)
        recyclerView.addItemDecoration(divider)

        val adapter = recyclerView.adapter
        if (adapter != null) {
            // StickyRecyclerHeadersDecoration caches header views, so every full data change
            // invalidates them; without this the section counts would keep their old values.
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    super.onChanged()
                    headersDecoration.invalidateHeaders()
                }
            })
        }

    }

    override fun onCreate(bundle: Bundle?) {
        // Language is applied before super.onCreate so the base class's setup already uses it.
        App.instance.applyLanguageToActivity(this, false)
        super.onCreate(bundle)
        // Reads emptyLayout, which has to be bound by then, so this call must come after
        // super.onCreate.
        showEmptyMessage()

        ToolbarUtils.setupToolbarButtons(
                mToolbar, resources.getString(R.string.camera_management_title), true,
                listOf<Int>(R.drawable.ic_button_back), listOf(View.OnClickListener { onBackPressed() }),
                true, false,
                listOf(R.drawable.ic_add_white_24dp), listOf(View.OnClickListener {
            // Request code 0 marks the add flow in onActivityResult.
            Navigator.openAddCameraOption(this, 0)
        }),
                View.OnTouchListener { v, event -> super.onTouch(v, event) }
        )

        // The base content view is cast to SwipyRefreshLayout, so the layout from getLayoutId has
        // to provide that type.
        val contentView = lceViewHolder.contentView as SwipyRefreshLayout
        contentView.setBackgroundColor(ContextCompat.getColor(this, R.color.background))
    }

    @UiThread
    private fun animateOnTouch(view: View, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                var animator = AnimatorInflater.loadAnimator(this, R.animator.normalize_size)
                animator.setTarget(view)
                animator.start()
            }
            MotionEvent.ACTION_DOWN -> {
                var animator = AnimatorInflater.loadAnimator(this, R.animator.reduce_size)
                animator.setTarget(view)
                animator.start()
            }
        }

        return false
    }

    fun showProgressDialog() {
        DialogUtils.showLoadingDialog(this)
    }

    fun dismissDialog() {
        DialogUtils.dismissCurrentDialog()
    }

    /**
     * Replaces the local section; the cast relies on the adapter coming from createAdapter.
     */
    fun setLocalCameras(data: List<CameraManagementDataWrapper>) {
        (adapter as CameraAdapter).updateLocalCameras(data)
    }

    fun setNonLocalCameras(data: List<CameraManagementDataWrapper>) {
        (adapter as CameraAdapter).updateNonLocalCameras(data)
    }

    fun hideEmptyLayout() {
        if (::emptyLayout.isInitialized) {
            emptyLayout.visibility = View.GONE
        }
    }

    fun showEmptyLayout() {
        if (::emptyLayout.isInitialized) {
            emptyLayout.visibility = View.VISIBLE
        }
    }

    /**
     * For the add flow (0) and the edit flow (2), a RESULT_CANCELED or RESULT_FIRST_USER result
     * reloads through loadData(false, false); RESULT_OK triggers no reload here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // request codes: 0 = add camera, 2 = edit camera
        if (requestCode == 0 || requestCode == 2) {
            if (resultCode == RESULT_CANCELED || resultCode == RESULT_FIRST_USER) {
                loadData(false, false)
            }
        }

        // RESULT_FIRST_USER from the edit screen also shows a custom toast with the deleted-camera
        // message in white.
        if (requestCode == 2 && resultCode == RESULT_FIRST_USER) {
            val toast = Toast(this)
            val inflater = layoutInflater
            // Inflated with no parent, so the toast layout's own root decides its size.
            toast.view = inflater.inflate(R.layout.item_toast, null)
            val view = toast.view!!
            val textMessage = view.findViewById<TextView>(R.id.txt_message)
            textMessage.text = getString(R.string.message_deleted_camera_success)
            textMessage.setTextColor(ContextCompat.getColor(this, R.color.white))
            toast.show()
        }
    }

    /**
     * Hands the row's name view, the camera and the presenter to the dialog helper.
     */
    private fun showChangeNameDialog(view: View, data: CameraLive) {
        DialogUtils.showChangeCameraNameDialog(this, view, data, presenter)
    }

    /**
     * Fills the empty layout with the no-camera message and icon once, at creation.
     */
    private fun showEmptyMessage() {
        val empty_message = emptyLayout.findViewById<TextView>(R.id.empty_message)
        empty_message.text = resources.getString(R.string.layout_message_nocamera)
        val empty_icon = emptyLayout.findViewById<AppCompatImageView>(R.id.empty_icon)
        empty_icon.setImageResource(R.drawable.ic_empty_camera)
    }
}
