/*
 * Shows a searchable, swipe-to-refresh list of camera groups and lets the user pick the current
 * group. createAdapter connects item taps to expanding and collapsing groups, and sends group
 * selection to the presenter. The toolbar is rebuilt after each change and reads its state back
 * through presenter.findRequestedGroup. The search box drives presenter.loadData, and searchQuery
 * builds the query text from the box. onCreate stores savedGroup, which onBackPressed hands back
 * to the presenter before leaving, and posts a 5-second fallback load that runs only if
 * onDataLoaded has not yet set dataLoaded.
 */
package vn.com.quadeno.vcloudcam.ui.group

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.hb.lib.ui.lce.sr.HBMvpLceSRActivity
import com.hb.lib.utils.KeyboardUtils
import com.hb.uiwidget.recyclerview.DividerItemDecoration
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection

import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.entity.CameraGroup
import vn.com.quadeno.vcloudcam.navigation.Navigator
import vn.com.quadeno.vcloudcam.ui.basic.ToolbarUtils
import vn.com.quadeno.vcloudcam.ui.group.adapter.GroupCameraAdapter
import vn.com.quadeno.vcloudcam.ui.group.adapter.OnCameraGroupChangeStateListener

class GroupCameraActivity : HBMvpLceSRActivity<List<CameraGroup>, GroupCameraPresenter>(), GroupCameraContract.View {
    @BindView(R.id.empty_layout)
    lateinit var emptyLayout: View

    @BindView(R.id.toolbar_customize)
    lateinit var mToolbar: View
    @BindView(R.id.button_clear_text)
    lateinit var clearTextBtn: ImageView
    @BindView(R.id.txt_search_cameragroup)
    lateinit var editTextSearch: EditText

    /**
     * The group requested when the screen opened; onBackPressed passes it to changeCurrentGroup,
     * so leaving with back puts it back as the current group.
     */
    private var savedGroup: CameraGroup? = null
    private var suppressRefresh: Boolean = false
    /**
     * Set only by onDataLoaded and reset in onCreate just before the 5-second fallback load is
     * posted, so the fallback skips its load when data has already arrived.
     */
    private var dataLoaded = false
    /**
     * Once a non-empty search is submitted this becomes true, and later editor-action submits are
     * then ignored.
     */
    var isSearchStarted = false
    /**
     * True for 500 ms after tryAcquireNavigation succeeds; a posted callback on handler clears it.
     */
    private var navigationPending: Boolean = false
    /**
     * Returned to the adapter through isCameraGroupSelectable, so the adapter asks this field
     * whether groups may be selected.
     */
    var changeEnabled = false
    /**
     * Created with the looper of the thread running the constructor, so its posted callbacks run
     * there; onDestroy removes every pending one.
     */
    private val handler = Handler()

    override fun getLayoutId() = R.layout.activity_group_camera

    override fun createAdapter(context: Context, rvItems: RecyclerView): RecyclerView.Adapter<*> {
        // Both a missing extras bundle and a missing key give 0 here.
        val requestedActivityId = intent.extras?.getInt("requestFromActivity") ?: 0

        // Row touches are forwarded to the base activity's onTouch handling.
        val adapter = GroupCameraAdapter(context, rvItems, requestedActivityId, View.OnTouchListener { v, event -> super.onTouch(v, event) })
        adapter.setOnItemClickListener { _: View, obj: Any, position: Int ->
            if (obj is CameraGroup) {
                // Only groups that hold cameras toggle; tapping an empty group just rebinds its
                // row and refreshes the toolbar.
                if (obj.cameras.size > 0) {
                    obj.isExpand = !obj.isExpand
                }
            }
            // Rebinding the tapped row makes the new expansion state visible.
            adapter.notifyItemChanged(position)

            setupToolbar()
        }

        adapter.setChangeStateListener(object : OnCameraGroupChangeStateListener {

            override fun onCameraGroupsChanged() {
                loadData(false, true)
            }

            override fun onCameraGroupStateChanged(cameraGroup: CameraGroup) {
                suppressRefresh = true
                suppressRefresh = false

                // The presenter holds the current group, and setupToolbar reads it back, so the
                // order of these two calls matters.
                presenter.changeCurrentGroup(cameraGroup)
                setupToolbar()
            }

            override fun isCameraGroupSelectable(): Boolean = changeEnabled
        })

        return adapter
    }

    override fun initRecyclerView(refreshable: Boolean) {
        // The base setup always gets false, whatever value is passed in; the refresh layout is
        // then given both swipe directions.
        super.initRecyclerView(false)
        val itemDecoration = DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.color.transparent)
        itemDecoration.setIncludeLastDivider(true)
        recyclerView.addItemDecoration(itemDecoration)

        refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH)
    }

    fun onDataLoaded(data: List<CameraGroup>) {
        // Marks the load as done so the 5-second fallback in onCreate does not load again.
        dataLoaded = true
        (adapter as GroupCameraAdapter).setData(data)
    }

    @OnClick(R.id.button_clear_text)
    fun onClearText() {
        // Clearing an already empty box does nothing: there is no reload and the keyboard stays
        // open.
        if (editTextSearch.text.isNotEmpty()) {
            editTextSearch.text.clear()
            presenter.loadData(false, false)
            KeyboardUtils.hideKeyboardFromActivity(this)
        }
    }

    override fun onBackPressed() {
        // With the presenter attached, the saved group is restored and the screen closes;
        // otherwise a toast is shown and the screen stays open.
        when(presenter.isViewAttached) {
            true -> {
                presenter.changeCurrentGroup(savedGroup)
                super.onBackPressed()
            }

            else -> {
                val message = resources.getString(R.string.ui_error_notselectgroup)
                showToast(message)
            }
        }
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window pans instead of resizing, so the focused search field stays visible above the
        // keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        App.instance.applyLanguageToActivity(this, true)
        // Setup toolbar
        setupToolbar()
        // Message and icon of the empty layout
        showEmptyMessage()

        // The clear button starts out matching any text already in the box, and the watcher below
        // keeps it in step.
        clearTextBtn.visibility = if (editTextSearch.text.isEmpty()) View.GONE else View.VISIBLE
        clearTextBtn.setOnTouchListener(this)
        editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                clearTextBtn.visibility = if (editTextSearch.text.isEmpty()) View.GONE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        editTextSearch.setOnKeyListener { v, keyCode, event ->
            if (editTextSearch.text != null && editTextSearch.text.isNotEmpty() && editTextSearch.text.toString().isNotEmpty()) {
                clearTextBtn.visibility = View.VISIBLE
            } else {
                clearTextBtn.visibility = View.GONE
            }
            // Returning false lets the key event go on to the EditText itself.
            false
        }

        editTextSearch.setOnEditorActionListener { _, actionId, event ->
            if ((actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NEXT || event?.keyCode == KeyEvent.KEYCODE_ENTER)) {
                // Repeated submits within 500 ms fail tryAcquireNavigation and are dropped.
                if (!isSearchStarted && tryAcquireNavigation()) {
                    if (editTextSearch.text.isNotEmpty()) {
                        isSearchStarted = true
                        presenter.loadData(true)
                    } else {
                        presenter.loadData(false, false)
                    }

                    KeyboardUtils.hideKeyboardFromActivity(this)
                }

                // The action is consumed even when it was dropped by the guards above.
                true
            } else {
                false
            }
        }

        dataLoaded = false
        // Fallback: if no data has arrived 5000 ms after creation, a load is started; onDestroy
        // removes it if the screen closes first.
        handler.postDelayed({
            if (!dataLoaded) {
                loadData(false, false)
            }
        }, 5000)

        savedGroup = presenter.findRequestedGroup()
    }

    override fun onDestroy() {
        // Drops the pending fallback load and the navigationPending reset, so neither runs after
        // the activity is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Lets one action through and blocks further ones for 500 ms.
     *
     * @return `true` if no action is pending, `false` otherwise.
     */
    private fun tryAcquireNavigation(): Boolean {
        ReentrantLock().withLock {
            if (!navigationPending) {
                navigationPending = true
                handler.postDelayed({
                    navigationPending = false
                }, 500)

                return true
            } else {
                return false
            }
        }
    }

    private fun navigateFromIntent() {
        // The screen that opened this one decides where to go next
        val requestFromActivity = intent.extras?.getInt("requestFromActivity")
        // 1 opens playback and 0 opens main; with no extras bundle the value is null, which falls
        // to else and stays on this screen.
        when (requestFromActivity) {
            1 -> Navigator.openPlayback(this)
            0 -> Navigator.openMain(this)
            else -> return
        }
    }

    private fun showEmptyMessage() {
        emptyLayout.findViewById<TextView>(R.id.empty_message).text =
                this@GroupCameraActivity.resources.getString(R.string.layout_message_noresult)
        emptyLayout.findViewById<AppCompatImageView>(R.id.empty_icon).setImageResource(R.drawable.ic_empty_results)
    }

    private fun setupToolbar() {
        // The toolbar flag passed after the back button is true when there is no requested group
        // or that group has no selected cameras.
        val group = presenter.findRequestedGroup()
        ToolbarUtils.setupToolbarButtons(
                mToolbar, getString(R.string.group_title), true,
                listOf(R.drawable.ic_button_back),
                listOf(View.OnClickListener {
                    this@GroupCameraActivity.onBackPressed()
                }),
                true, (group == null || group.camerasIsSelected.size == 0),
                listOf(R.drawable.ic_check_white_24dp),
                listOf(View.OnClickListener {
                    this@GroupCameraActivity.navigateFromIntent()
                }),
                View.OnTouchListener { view, event ->
                    super.onTouch(view, event)
                })
    }

    override fun showEmptyLayout() {
        // The guard turns a call made before the view is bound into a no-op instead of an
        // UninitializedPropertyAccessException.
        if (this::emptyLayout.isInitialized)
            emptyLayout.visibility = View.VISIBLE
    }

    override fun hideEmptyLayout() {
        if (this::emptyLayout.isInitialized)
            emptyLayout.visibility = View.GONE
    }

    override val searchQuery: String
        get() {
            val text = editTextSearch.text.toString()
            // For example, typing "gate" gives "cameraName:gate,groupName:gate", and an empty box
            // gives an empty query.
            return when (text.isEmpty()) {
                true -> ""
                false -> "cameraName:$text,groupName:$text"
            }
        }
}
