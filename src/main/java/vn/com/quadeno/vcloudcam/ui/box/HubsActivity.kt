/*
 * Shows two lists of hubs, scanned ones first and added ones second, under sticky section headers,
 * and lets the user add a hub by serial number, add a scanned hub or rename an added hub. Each
 * action goes to the presenter, which answers through the view callbacks below. The activity's
 * selectedHub, selectedCameras, inputDialog and cameraDialog fields link those callbacks back to
 * the dialog that started the action. After a hub is added and its alert is confirmed,
 * presenter.loadCameraLocal() is called. When showAddCameraToBox runs, it tags up to four chosen
 * cameras with the selected hub and passes them to the presenter.
 */
package vn.com.quadeno.vcloudcam.ui.box

import android.animation.AnimatorInflater
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.hb.lib.ui.lce.sr.HBMvpLceSRActivity
import com.hb.lib.utils.KeyboardUtils
import com.hb.lib.utils.ui.ScreenUtils
import com.hb.lib.utils.ui.ThemeUtils
import com.hb.uiwidget.recyclerview.BaseAdapter
import com.hb.uiwidget.recyclerview.BaseViewHolder
import com.hb.uiwidget.recyclerview.DividerItemDecoration
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.entity.CameraLive
import vn.com.quadeno.vcloudcam.data.entity.Hub
import vn.com.quadeno.vcloudcam.ui.basic.DialogUtils
import vn.com.quadeno.vcloudcam.ui.basic.ToolbarUtils
import vn.com.quadeno.vcloudcam.utils.AppUtils
import vn.com.quadeno.vcloudcam.utils.http.ErrorMessage

/**
 * View side of the hubs screen. The data type HubDataWrapper fills BoxAdapter, and every user
 * action is handed to HubsPresenter.
 */
class HubsActivity : HBMvpLceSRActivity<List<HubDataWrapper>, HubsPresenter>(), HubsContract.View {
    @BindView(R.id.toolbar_customize) lateinit var mToolbar: View
    @BindView(R.id.empty_layout) lateinit var emptyLayout: View

    /**
     * The serial-entry dialog waiting for a presenter result. While it is set, showError writes
     * into this dialog instead of opening a new alert.
     */
    private var inputDialog: AlertDialog? = null
    private var cameraDialog: AlertDialog? = null
    /**
     * Hub that cameras get tagged with in the camera dialog. addHub and submitSerial clear it, and
     * onHubAddSuccess sets it.
     */
    private var selectedHub: Hub? = null
    /**
     * Cameras checked in the camera dialog. CameraViewHolder reads this list through the current
     * activity to draw each check mark, so it is public.
     */
    val selectedCameras = ArrayList<CameraLive>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.instance.applyLanguageToActivity(this, true)
        setupEmptyView()
        // Left button goes back. Right buttons reload without pull-to-refresh, or open the
        // serial-number dialog.
        ToolbarUtils.setupToolbarButtons(mToolbar, resources.getString(R.string.vbox_management_title),
                true,
                listOf(R.drawable.ic_button_back),
                listOf(View.OnClickListener { onBackPressed() }),
                rightIcons = listOf(R.drawable.ic_reload, R.drawable.ic_add_white_24dp),
                rightListeners = listOf(View.OnClickListener { loadData(false, false) },
                        View.OnClickListener {
                            // Builds the add-by-serial dialog. It is not cancelable, so only its
                            // own Cancel and OK buttons close it.
                            val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_input, null, false)
                            val dialogBuilder = AlertDialog.Builder(this).setCancelable(false)
                            dialogBuilder.setView(dialogView)
                            val titleView = dialogView.findViewById<TextView>(R.id.text_view_dialog_title)
                            val inputTile = dialogView.findViewById<TextView>(R.id.text_input_title)
                            val okButton = dialogView.findViewById<Button>(R.id.button_ok)
                            val cancelButton = dialogView.findViewById<Button>(R.id.button_cancel)
                            val inputText = dialogView.findViewById<AppCompatEditText>(R.id.edit_text_dialog_input)
                            val errorView = dialogView.findViewById<TextView>(R.id.text_view_error)
                            setupClearButtonWithAction(inputText)
                            AppUtils.hideErrorOnTextChange(inputText, errorView)

                            titleView.setText(resources.getString(R.string.hubsActivity_addbox_title))
                            inputTile.setText(resources.getString(R.string.hubsActivity_inputserialbox_title))
                            okButton.setText(resources.getString(R.string.button_add))

                            val dialog = dialogBuilder.show()
                            val dialogWindow = dialog.window
                            if (dialogWindow != null) {
                                // A transparent window background and a fixed 320 dp width let the
                                // inflated layout draw its own frame.
                                dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)
                                val layoutParams = dialogWindow.attributes
                                layoutParams.width = ThemeUtils.dpToPx(dialogWindow.getContext(), 320)
                                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                                dialogWindow.attributes = layoutParams
                            }

                            // inputDialog is cleared only if it still points to this dialog, so a
                            // newer pending dialog stays tracked.
                            cancelButton.setOnClickListener {
                                dialog.dismiss()
                                if (inputDialog === dialog) {
                                    inputDialog = null
                                }
                            }
                            okButton.setOnClickListener {
                                // Re-enabled after 1000 ms, so fast repeated taps cannot send the
                                // same serial twice within a second.
                                okButton.setEnabled(false)
                                Handler().postDelayed({
                                    okButton.setEnabled(true)
                                }, 1000)
                                val serial = inputText.getText().toString()

                                errorView.setVisibility(View.GONE)
                                // A serial must be exactly 12 characters long. For example, an
                                // 11-character entry shows the length error and never reaches the
                                // presenter.
                                if (serial.length != 12) {
                                    errorView.setVisibility(View.VISIBLE)
                                    errorView.setText(resources.getString(R.string.msg_serial_number_invalid_length))
                                    return@setOnClickListener
                                }

                                submitSerial(serial, dialog)
                            }
                        }
                ),
                onTouch = View.OnTouchListener { v, ev -> super@HubsActivity.onTouch(v, ev) })

        (lceViewHolder.contentView as SwipyRefreshLayout).setBackgroundColor(ContextCompat.getColor(this, R.color.background))
    }

    protected override fun getLayoutId(): Int {
        return R.layout.activity_lce_swipyrefresh
    }

    override fun createAdapter(context: Context, recyclerView: RecyclerView): RecyclerView.Adapter<*> {
        val adapter = BoxAdapter(context, recyclerView, View.OnTouchListener { v, ev -> animateTouch(v, ev) })
        adapter.setOnItemClickListener({ view, data, position ->
        })
        return adapter
    }

    override fun initRecyclerView(pullToRefresh: Boolean) {
        // Always passes false, whatever value the caller gives.
        super.initRecyclerView(false)
        val itemDecoration = DividerItemDecoration(this, 1, R.color.transparent)
        // The adapter passed in must be the BoxAdapter made in createAdapter, because only it
        // implements StickyRecyclerHeadersAdapter.
        val headersDecoration = StickyRecyclerHeadersDecoration(adapter as StickyRecyclerHeadersAdapter<*>)
        recyclerView.addItemDecoration(headersDecoration)
        recyclerView.addItemDecoration(itemDecoration)
        // The sticky-header decoration keeps header views it has already built. Clearing them on
        // each full data change lets header counts such as " (3)" update after updateAddedHubs or
        // updateScannedHubs.
        recyclerView.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                headersDecoration.invalidateHeaders()
            }
        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        (adapter as BoxAdapter).notifyDataSetChanged()
        App.instance.applyLanguageToActivity(this, false)
    }

    private fun setupEmptyView() {
        emptyLayout.findViewById<TextView>(R.id.empty_message).setText(resources.getString(R.string.layout_message_nobox))
        emptyLayout.findViewById<AppCompatImageView>(R.id.empty_icon).setImageResource(R.drawable.ic_empty_box)
    }

    /**
     * Clears selectedHub so a later camera dialog cannot tag cameras with a hub from an earlier
     * add.
     */
    fun addHub(hub: Hub) {
        this.selectedHub = null
        presenter.addHub(hub)
    }

    /**
     * Adds a hub by serial. The dialog is kept so that a presenter error or success can show up in
     * it or close it.
     */
    fun submitSerial(serial: String, dialog: AlertDialog) {
        this.selectedHub = null
        presenter.addHubBySerial(serial)
        this.inputDialog = dialog
    }

    /**
     * Closes the serial dialog if one is pending, then remembers the new hub for camera tagging
     * and reloads the list. The camera step starts only when the user confirms the alert, and it
     * goes through presenter.loadCameraLocal().
     */
    override fun onHubAddSuccess(hub: Hub) {
        if (inputDialog != null) {
            inputDialog!!.dismiss()
            inputDialog = null
        }
        selectedHub = hub
        presenter.loadData(false, false)
        DialogUtils.showAlertDialog(this, getString(R.string.alert_title), getString(R.string.info_box_add)) { view ->
            presenter.loadCameraLocal()
        }
    }

    fun renameHub(name: String, hub: Hub) {
        KeyboardUtils.hideKeyboardFromActivity(this)
        presenter.changeHubName(name, hub)
    }

    /**
     * While a serial dialog is pending, the HTTP error text goes into that dialog's error line.
     * Otherwise a standalone alert shows it.
     */
    override fun showError(error: Throwable) {
        val errText = ErrorMessage.getHttpErrorMessage(this, error)
        if (inputDialog == null) {
            DialogUtils.showAlertDialog(this, getString(R.string.alert_title), errText) { }
        } else {
            val errorTextView = inputDialog!!.findViewById<TextView>(R.id.text_view_error)

            if (errorTextView != null) {
                errorTextView.setText(errText)
                errorTextView.setVisibility(View.VISIBLE)
            }
        }
    }

    override fun showMessage(msg: String) {
        DialogUtils.showAlertDialog(this, getString(R.string.alert_title), msg) { }
    }

    override fun showEmptyLayout() {
        // These can be called before the view binding has filled emptyLayout, so the lateinit
        // check avoids an uninitialized-property exception.
        if (this::emptyLayout.isInitialized) {
            this.emptyLayout.setVisibility(View.VISIBLE)
        }
    }

    override fun hideEmptyLayout() {
        if (this::emptyLayout.isInitialized) {
            this.emptyLayout.setVisibility(View.GONE)
        }
    }

    override fun showLoading2() {
        DialogUtils.showLoadingDialog(this)
    }

    override fun hideLoading() {
        DialogUtils.dismissCurrentDialog()
    }

    override fun showHubData(data: List<HubDataWrapper>) {
        (adapter as BoxAdapter).updateAddedHubs(data)
    }

    override fun showScannedHubData(data: List<HubDataWrapper>) {
        (adapter as BoxAdapter).updateScannedHubs(data)
    }

    /**
     * Replaces any open camera dialog with a new one. The first four cameras start out selected,
     * and every selected camera gets the current selectedHub.
     */
    override fun showAddCameraToBox(data: List<CameraLive>) {
        if (cameraDialog != null) {
            cameraDialog!!.dismiss()
        }
        selectedCameras.clear()
        var cameras = data
        // Example: with 6 cameras, only indices 0 to 3 are preselected. All 6 are still listed
        // below.
        if (data.size > 4) {
            cameras = data.subList(0, 4)
        }
        selectedCameras.addAll(cameras.map { cameraLive ->
            cameraLive.hub = selectedHub
            cameraLive
        })

        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_add_camera_to_box, null, false)
        val dialogBuilder = AlertDialog.Builder(this).setCancelable(false)
        dialogBuilder.setView(dialogView)
        val listCameraView = dialogView.findViewById<RecyclerView>(R.id.lstItem)
        val okButton= dialogView.findViewById<Button>(R.id.button_ok)
        val cancelButton = dialogView.findViewById<Button>(R.id.button_cancel)
        val titleView = dialogView.findViewById<TextView>(R.id.txtTile)
        val subTitleView = dialogView.findViewById<TextView>(R.id.textContent)
        subTitleView.visibility = View.GONE
        // A tap on a camera toggles its selection. When 4 are already chosen, adding another only
        // shows the subtitle notice. Removing a camera or adding one under the limit hides the
        // notice again.
        val adapter = ListCameraAdapter(this, listCameraView) { i, cameraLive ->
            cameraLive.hub = selectedHub
            if (!selectedCameras.contains(cameraLive)) {
                // at most 4 cameras can be selected
                if (selectedCameras.size >= 4) {
                    subTitleView.visibility = View.VISIBLE
                } else {
                    selectedCameras.add(cameraLive)
                    subTitleView.visibility = View.GONE
                }

            } else {
                selectedCameras.remove(cameraLive)
                subTitleView.visibility = View.GONE
            }
        }
        val layoutManager = LinearLayoutManager(this)
        layoutManager.setOrientation(RecyclerView.VERTICAL)
        listCameraView.layoutManager = layoutManager
        listCameraView.adapter = adapter
        // The full list is shown, including cameras beyond the first four, which start unchecked.
        adapter.setData(data)
        adapter.notifyDataSetChanged()
        cameraDialog = dialogBuilder.show()
        val dialogWindow = cameraDialog!!.window!!
        val layoutParams = dialogWindow.attributes
        // In landscape the dialog is fullscreen, transparent and 320 dp wide. In portrait it is
        // 80% of the screen width, for example 864 px on a 1080 px screen.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            dialogWindow.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)
            layoutParams.width = ThemeUtils.dpToPx(this, 320)
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        } else {
            layoutParams.width = (ScreenUtils.getScreenWidth(this) * 0.8).toInt()
        }
        dialogWindow.attributes = layoutParams


        titleView.text = getString(R.string.add_camera_to_box_title)

        // Sends the current selection, which holds at most four cameras, each tagged with
        // selectedHub.
        okButton.setOnClickListener {
            cameraDialog!!.dismiss()
            presenter.addCameraToBox(selectedCameras)
        }

        cancelButton.setOnClickListener {
            cameraDialog!!.dismiss()
        }
    }

    /**
     * Shows a clear icon at the right end of the field while it has text. A release over the right
     * compound area empties the field.
     */
    private fun setupClearButtonWithAction(text: EditText) {
        text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {

            }

            // Resource id 0 removes the right drawable when the field is empty.
            override fun afterTextChanged(editable: Editable?) {
                val iconId = if (editable != null && editable.length > 0) R.drawable.ic_clear_iphone else 0
                text.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconId, 0)
            }
        })
        // compoundPaddingRight includes the drawable width. For example, with a 300 px wide field
        // and 48 px of right padding, a release at x ≥ 252 clears the text and consumes the event.
        text.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP && motionEvent.x >= text.width - text.compoundPaddingRight) {
                text.setText("")
                true
            } else {
                false
            }
        }
    }

    /**
     * Shrinks the view on press and restores it on release or cancel.
     */
    private fun animateTouch(v: View, ev: MotionEvent?): Boolean {
        if (ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    val sizeReduce = AnimatorInflater.loadAnimator(this, R.animator.reduce_size)
                    sizeReduce.setTarget(v)
                    sizeReduce.start()
                }
                MotionEvent.ACTION_CANCEL -> {
                    val sizeNormalize = AnimatorInflater.loadAnimator(this, R.animator.normalize_size)
                    sizeNormalize.setTarget(v)
                    sizeNormalize.start()
                }
                MotionEvent.ACTION_UP -> {
                    val sizeNormalize = AnimatorInflater.loadAnimator(this, R.animator.normalize_size)
                    sizeNormalize.setTarget(v)
                    sizeNormalize.start()
                }
            }
        }

        // Returns false so the touch is not consumed and the button's click listener still fires.
        return false
    }

    /**
     * One list of scanned hubs followed by added hubs. An empty section is shown as a single
     * placeholder wrapper of type 0, and one extra trailing position follows both sections.
     */
    class BoxAdapter(context: Context, rv: RecyclerView, private val touchListener: View.OnTouchListener) :
            BaseAdapter<List<HubDataWrapper>, BaseViewHolder<*>>(context, rv), StickyRecyclerHeadersAdapter<HeaderHubViewHolder> {
        private val addedHubs: MutableList<HubDataWrapper> = ArrayList()
        private val scannedHubs: MutableList<HubDataWrapper> = ArrayList()


        /**
         * With clear set to false, new items are appended after the existing ones. An empty input
         * then appends a placeholder after them.
         */
        fun updateAddedHubs(data: List<HubDataWrapper>, clear: Boolean = true) {
            if (clear)
                addedHubs.clear()

            if (data.isEmpty()) {
                this.addedHubs.add(HubDataWrapper(0, "Empty"))
            } else {
                this.addedHubs.addAll(data)
            }
            notifyDataSetChanged()
        }

        fun updateScannedHubs(data: List<HubDataWrapper>, clear: Boolean = true) {
            if (clear)
                scannedHubs.clear()

            if (data.isEmpty()) {
                this.scannedHubs.add(HubDataWrapper(0, "Empty"))
            } else {
                this.scannedHubs.addAll(data)
            }
            notifyDataSetChanged()
        }

        /**
         * Wrappers of type 0 become placeholder view types 1 and 3, which inflate the empty row.
         * Real hubs become 0 and 2, which use BoxViewHolder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
            return when (viewType) {
                // added or scanned hub
                0, 2 -> BoxViewHolder(layoutInflater.inflate(R.layout.item_view_hub, parent, false))
                // empty placeholder of the added or scanned list
                1, 3 -> object : BaseViewHolder<String>(layoutInflater.inflate(R.layout.item_view_empty, parent, false)) {
                    override fun bind(data: String) {

                    }
                }
                else -> {
                    object : BaseViewHolder<String>(layoutInflater.inflate(R.layout.item_view_empty, parent, false)) {
                        override fun bind(data: String) {

                        }
                    }
                }
            }
        }

        // View types: 0 added hub, 1 empty added list, 2 scanned hub, 3 empty scanned list
        override fun getItemViewType(position: Int): Int {
            // Positions are laid out scanned first, then added. For example, with 2 scanned and 3
            // added, positions 0–1 are scanned, 2–4 are added and 5 is the extra row.
            val addedSize = addedHubs.size
            val scannedSize = scannedHubs.size
            if (position < scannedSize) {
                val hubDataWrapper = scannedHubs[position]
                return if (hubDataWrapper.type == 0) {

                        3

                } else {
                    2
                }
            } else {
                val positionInActivated = position - scannedSize
                if (positionInActivated < addedSize) {
                    val hubDataWrapper = addedHubs[positionInActivated]
                    return if (hubDataWrapper.type == 0) {
                        1
                    } else {
                        0
                    }

                }
            }
            // Reached only for the trailing position past both lists, which onCreateViewHolder's
            // else branch inflates as an empty row.
            return -1
        }

        override fun getItemCount(): Int {
            var count = 0
            count += addedHubs.size
            count += scannedHubs.size
            // The +1 adds the trailing row that belongs to neither list.
            return count + 1
        }

        /**
         * Header id 1 groups the scanned section and id 0 the added section. These ids also index
         * headerTitles in onBindHeaderViewHolder.
         */
        override fun getHeaderId(position: Int): Long {
            val addedSize = addedHubs.size
            val scannedSize = scannedHubs.size
            if (position < scannedSize) {
                return 1
            } else {
                val positionInActivated = position - scannedSize
                if (positionInActivated < addedSize) {
                    return 0
                }
            }
            return -1
        }

        override fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderHubViewHolder {
            return HeaderHubViewHolder(layoutInflater.inflate(R.layout.item_view_header, parent, false))
        }

        override fun onBindHeaderViewHolder(holder: HeaderHubViewHolder, position: Int) {
            val headerLine = getHeaderId(position).toInt()
            var count = " (0)"
            // The count stays " (0)" when the section holds only its placeholder, because the
            // placeholder's type is 0. For example, 3 real added hubs give " (3)".
            if (headerLine == 0 && addedHubs.size > 0 && addedHubs[0].type != 0) {
                count = " (" + addedHubs.size + ")"
            }
            if (headerLine == 1 && scannedHubs.size > 0 && scannedHubs[0].type != 0) {
                count = " (" + scannedHubs.size + ")"
            }
            // The title string is read from the current activity's resources.
            holder.bind(App.instance.currentActivity.resources.getString(headerTitles[headerLine]) + count)
        }

        /**
         * Listeners are set again on every bind, because recycled holders would otherwise keep the
         * listener of the hub they showed before.
         */
        override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
            super.onBindViewHolder(holder, position)
            if (holder is BoxViewHolder) {
                var hub: Hub? = null
                val viewType = getItemViewType(position)
                when (viewType) {
                    0 -> {

                        // Added hubs start after the scanned block, so the scanned count is
                        // subtracted from the adapter position.
                        val hubData = addedHubs[position - scannedHubs.size].data as Hub
                        hub = hubData
                        holder.actionButton.setText(context.resources.getString(R.string.hubsActivity_rename_btn))
                        holder.actionButton.setOnTouchListener(touchListener)
                        holder.actionButton.setOnClickListener { v ->
                            val dialogView = layoutInflater.inflate(R.layout.dialog_input, null, false)
                            val dialogBuilder = AlertDialog.Builder(context).setCancelable(false)
                            dialogBuilder.setView(dialogView)
                            val titleView = dialogView.findViewById<TextView>(R.id.text_view_dialog_title)
                            val okButton = dialogView.findViewById<Button>(R.id.button_ok)
                            val cancelButton = dialogView.findViewById<Button>(R.id.button_cancel)
                            val inputText = dialogView.findViewById<AppCompatEditText>(R.id.edit_text_dialog_input)
                            val errorView = dialogView.findViewById<TextView>(R.id.text_view_error)
                            val subTitleView = dialogView.findViewById<TextView>(R.id.text_input_title)
                            setupClearButtonWithAction(inputText)
                            AppUtils.hideErrorOnTextChange(inputText, errorView)
                            titleView.setText(context.resources.getString(R.string.hubsActivity_changename_title))
                            subTitleView.setText(context.resources.getString(R.string.hubsActivity_changenameinput_title))
                            okButton.setText(context.resources.getString(R.string.button_save))
                            // Prefills the current name and selects all of it, so typing replaces
                            // the name at once.
                            inputText.setText(hubData.name)
                            inputText.selectAll()
                            val dialog = dialogBuilder.show()
                            val dialogWindow = dialog.window
                            if (dialogWindow != null) {
                                dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)
                                val layoutParams = dialogWindow.attributes
                                layoutParams.width = ThemeUtils.dpToPx(dialogWindow.getContext(), 320)
                                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                                dialogWindow.attributes = layoutParams
                            }

                            cancelButton.setOnClickListener { dialog.dismiss() }
                            okButton.setOnClickListener {
                                val name = inputText.getText().toString()
                                // An empty name shows an error and keeps the dialog open. Any
                                // non-empty name is dismissed and passed to renameHub.
                                if (name.isEmpty()) {
                                    errorView.setText(context.resources.getString(R.string.ui_error_empty))
                                    errorView.setVisibility(View.VISIBLE)
                                    return@setOnClickListener
                                }
                                dialog.dismiss()
                                // The adapter's context is used as the activity only when it is a
                                // HubsActivity. Otherwise the rename is dropped.
                                if (context is HubsActivity) {
                                    (context as HubsActivity).renameHub(name, hubData)
                                }
                            }
                        }
                    }

                    2 -> {
                        // Scanned hubs start at position 0, so the position indexes the list
                        // directly.
                        val hubData = scannedHubs[position].data as Hub
                        hub = hubData
                        holder.actionButton.setText(context.resources.getString(R.string.button_add))
                        holder.actionButton.setOnTouchListener(touchListener)
                        holder.actionButton.setOnClickListener { view ->
                            if (context is HubsActivity) {
                                // A hub marked registered only shows the "already added" alert.
                                // Any other hub shows the loading dialog and is then added.
                                if (hubData.registered == true) {
                                    DialogUtils.showAlertDialog(App.instance.currentActivity, context.resources.getString(R.string.alert_title), context.resources.getString(R.string.error_box_added)) { view ->
                                        //do nothing
                                    }
                                } else {
                                    (context as HubsActivity).showLoading2()
                                    val cacheInfo = hubData.cacheInfo
                                    // A cache status that is not "cache.ok" on a model whose
                                    // lowercase name contains "rpi" formats the partition first.
                                    // Every other case adds the hub right away.
                                    if (cacheInfo != null && !cacheInfo.status.equals("cache.ok")) {
                                        val model = hubData.model!!.toLowerCase()
                                        // rpi model variants
                                        if (model.contains("rpi")) {
                                            (context as HubsActivity).presenter.formatPartition(hubData)
                                            val handler = Handler()
                                            // After 10 seconds the loading dialog is hidden, the
                                            // list is reloaded and the hub is added. The context
                                            // is checked again when the delayed task runs.
                                            handler.postDelayed({
                                                if (context is HubsActivity) {
                                                    (context as HubsActivity).hideLoading()
                                                    (context as HubsActivity).presenter.loadData(true)
                                                    (context as HubsActivity).addHub(hubData)
                                                }
                                            }, 10000)
                                        } else {
                                            (context as HubsActivity).addHub(hubData)
                                        }
                                    } else {
                                        (context as HubsActivity).addHub(hubData)
                                    }
                                }
                            }
                        }
                        // Hubs flagged isAdd get no action button. The visibility is set on every
                        // bind so recycled holders do not keep an old state.
                        if (hubData.isAdd == true) {
                            holder.actionButton.setVisibility(View.GONE)
                        } else {
                            holder.actionButton.setVisibility(View.VISIBLE)
                        }
                    }
                }


                if (hub != null) {
                    holder.bind(hub!!)
                }
            }
        }

        /**
         * Same clear-icon behavior as the activity's helper, repeated here for dialogs the adapter
         * opens.
         */
        private fun setupClearButtonWithAction(text: EditText) {
            text.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    val iconId = if (editable != null && editable.length > 0) R.drawable.ic_clear_iphone else 0
                    text.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconId, 0)
                }
            })
            text.setOnTouchListener { view, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP && motionEvent.x >= text.width - text.compoundPaddingRight) {
                    text.setText("")
                    true
                } else {
                    false
                }
            }
        }

        companion object {
            /**
             * Index 0 is the added-hub title and index 1 the scanned-hub title, matching the ids
             * from getHeaderId.
             */
            private val headerTitles = intArrayOf(R.string.hubsActivity_addedbox_title, R.string.hubsActivity_scannedbox_title)
        }
    }

    /**
     * Lists cameras in the add-to-box dialog. A tap on a row's check icon is passed to the
     * caller's callback.
     */
    class ListCameraAdapter(context: Context, rv: RecyclerView, onItemClick: (Int, CameraLive) -> Unit) :
             BaseAdapter<List<CameraLive>, CameraViewHolder>(context, rv) {

        private val itemClickListener2: (Int, CameraLive) -> Unit = onItemClick

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CameraViewHolder {
            val view = layoutInflater.inflate(R.layout.item_view_camera_add_to_box, parent, false)
            return CameraViewHolder(view)
        }

        override fun getItemCount(): Int {
            return adapterData?.size ?: 0
        }
        override fun onBindViewHolder(holder: CameraViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            val item = getItem(position)
            val cameraLive = item as CameraLive
            // After the callback changes the selection, every row is rebound so each check icon
            // matches selectedCameras again.
            holder.checkButton.setOnClickListener { view ->
                itemClickListener2(position, cameraLive)
                notifyDataSetChanged()
            }
            holder.bind(cameraLive)
        }


    }

    class BoxViewHolder(itemView: View) : BaseViewHolder<Hub>(itemView) {

        @BindView(R.id.button_action) lateinit var actionButton: Button
        @BindView(R.id.text_view_hub_name) lateinit var nameView: TextView
        @BindView(R.id.text_view_hub_serial) lateinit var serialView: TextView
        @BindView(R.id.text_view_hub_model) lateinit var modelView: TextView

        override fun bind(data: Hub) {
            serialView.text = data.serial
            modelView.text = data.model
            // The name row is hidden by default and shown, with a label before the name, only when
            // the hub has a non-empty name.
            nameView.visibility = View.GONE
            if (!TextUtils.isEmpty(data.name)) {
                nameView.visibility = View.VISIBLE
                nameView.text = itemView.resources.getString(R.string.addCameraActivity_camname) + ": " + data.name
            }
        }
    }

    class HeaderHubViewHolder(itemView: View) : BaseViewHolder<String>(itemView) {
        @BindView(android.R.id.text1) lateinit var title: TextView

        override fun bind(data: String) {
            title.text = data
        }
    }

    class CameraViewHolder(itemView: View) : BaseViewHolder<CameraLive>(itemView) {
        @BindView(R.id.image_view_state) lateinit var checkButton :ImageView
        @BindView(R.id.text_view_name) lateinit var nameView: TextView

        override fun bind(data: CameraLive) {
            val s = data.name
            nameView.text = s

            // The check state comes from the current activity's selectedCameras. If that activity
            // is not a HubsActivity, the icon is left as it was.
            val activity = App.instance.currentActivity
            if(activity is HubsActivity){
                val mainActivity = activity as HubsActivity
                if (mainActivity.selectedCameras.contains(data)){
                    checkButton.setImageResource(R.drawable.circle_radio_check_all_blue)
                } else {
                    checkButton.setImageResource(R.drawable.circle_radio_uncheck_blue)
                }
            }

        }
    }
}
