/*
 * Shows camera groups in a drawer panel, with a search box, pull-to-refresh and loading of more
 * groups as the user scrolls near the end. onCreateView inflates the layout and finds the views.
 * onViewCreated then builds the list, toolbar, refresh and search listeners, and asks for the
 * first load. Every load goes to the presenter's reloadGroups with a refresh flag and a load-more
 * flag. The loading flag, itemCount and searchSubmitted are set here and read by the scroll and
 * search listeners. Results come back in through setGroups, showError, stopLoading and setLoading;
 * nothing in this class clears loading by itself.
 */
package vn.com.quadeno.vcloudcam.ui.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.hb.lib.mvp.lce.MvpLceViewHolder
import com.hb.lib.utils.KeyboardUtils
import com.hb.uiwidget.recyclerview.DividerItemDecoration
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

import timber.log.Timber

import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.entity.CameraGroup
import vn.com.quadeno.vcloudcam.ui.basic.ToolbarUtils
import vn.com.quadeno.vcloudcam.ui.group.GroupCameraContract
import vn.com.quadeno.vcloudcam.ui.group.adapter.GroupCameraAdapter
import vn.com.quadeno.vcloudcam.ui.group.adapter.OnCameraGroupChangeStateListener

/**
 * The presenter, submit listener and drawer all come in through the constructor and are used by
 * the listeners built in onViewCreated and setupToolbar.
 */
class GroupCameraFragment(private val mPresenter: GroupCameraFragmentPresenter,
                               private val onSubmitSelectingGroup: GroupSubmitListener,
                               private val drawerLayout: DrawerLayout
                               ) : Fragment(), GroupCameraContract.View{

    lateinit var mRecyclerView: RecyclerView
        private set
    lateinit var mAdapter: GroupCameraAdapter
    private var currentView : View? = null
    lateinit var emptyLayout: View
    private lateinit var mLceViewHolder: MvpLceViewHolder<*>
    lateinit var mToolbar: View
    lateinit var clearTextBtn: ImageView
    lateinit var editTextSearch: EditText
    /**
     * Set once a group's state changes in the adapter, and stays true after that.
     */
    private var groupSelected: Boolean = false
    /**
     * Set when a non-empty search is sent from the keyboard; while true, further keyboard searches
     * are ignored.
     */
    private var searchSubmitted: Boolean = false
    private var viewReady = false
    /**
     * Set by loadGroups and cleared only through setLoading, so scroll paging stays off until a
     * caller reports the load as done.
     */
    private var loading = false
    /**
     * True for 500 ms after a search starts; tryStartSearch sets it and the handler clears it.
     */
    private var searchThrottled: Boolean = false
    /**
     * Size of the last list given to setGroups; the scroll threshold is measured from it.
     */
    private var itemCount = 0
    /**
     * Read only when the adapter is created, so it must be set before onViewCreated to have any
     * effect.
     */
    private var selectionMode = 0
    /**
     * Bound to the looper of the thread that creates the fragment, which is where the throttle
     * reset runs.
     */
    private val handler = Handler()

    fun getAdapter(): GroupCameraAdapter = mAdapter

    init{
        // Keeps this instance across configuration changes, so the framework never rebuilds it
        // without its constructor arguments; the rebuilt activity replaces it with its own panel.
        retainInstance = true
    }

    fun setSelectionMode(selectionMode: Int) {
        this.selectionMode = selectionMode
    }

    private fun attachScrollListener() {
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Holds the last visible position, or -1 when nothing is visible; with no groups
                // yet the threshold is -5, so even -1 passes.
                val firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // Fires once the position reaches the threshold. With 20 groups that is 15 or
                // beyond, so a fast fling past it still triggers.
                if (firstVisibleItem >= itemCount - 5) {
                    firstVisibleItem.toString()
                    // Stops repeated scroll events from starting a second page load while one is
                    // pending.
                    if (!isLoading()) {
                        loadGroups(false, true)
                    }
                }
            }
        }
        mRecyclerView.addOnScrollListener(scrollListener)
    }

    private fun handleErrorClick() {
        Timber.d("onErrorViewClicked")
    }

    // Lets a search start at most once every 500 ms
    private fun tryStartSearch(): Boolean {
        val mLock : Lock
        mLock = ReentrantLock()
        mLock.lock()
        try {
            if (searchThrottled) {
                return false
            }

            // The flag is set before the reset is posted, so a second call within 500 ms returns
            // false.
            searchThrottled = true
            handler.postDelayed({ searchThrottled = false }, 500)

        } finally {
            mLock.unlock()
        }
        return true
    }


    /**
     * Builds the adapter with the current selectionMode and a touch listener that never consumes
     * events, then connects item clicks and group state changes.
     */
    fun createAdapter(context: Context, recyclerView: RecyclerView): GroupCameraAdapter {
        val adapter = GroupCameraAdapter(context, recyclerView, selectionMode, View.OnTouchListener { v, event ->
            false
        })

        adapter.setOnItemClickListener { view, item, i ->
            if (item is CameraGroup) {
                val group = item as CameraGroup?
                if (group!!.cameras.size > 0) {
                    group.isExpand = !group.isExpand
                }
            }
            adapter.notifyItemChanged(i)
            setupToolbar()

        }


        adapter.setChangeStateListener(object : OnCameraGroupChangeStateListener{
            // A change to the adapter's groups requests the next page, not a refresh.
            override fun onCameraGroupsChanged() {
                loadGroups(false, true)
            }

            override fun onCameraGroupStateChanged(cameraGroup: CameraGroup) {
                groupSelected = true
                // Hands the chosen group to the presenter; the toolbar's check button later calls
                // the submit listener.
                mPresenter.changeCurrentGroup(cameraGroup)
                setupToolbar()
            }

            override fun isCameraGroupSelectable(): Boolean {
                return this@GroupCameraFragment.isLoading()
            }
        })
        return adapter

    }

    /**
     * Uses the throwable's message when it is non-null and non-empty; otherwise it falls back to
     * the default error string.
     */
    fun getErrorMessage(e: Throwable, showAsToast : Boolean): String {
        val error : String
        if (!TextUtils.isEmpty(e.message)) {
            error = e.message.toString()
        } else {
            error = getString(R.string.error_default)
        }
        return error
    }

    /**
     * Empty text gives an empty query; otherwise the same text fills both fields, so "lobby" gives
     * cameraName:lobby,groupName:lobby, with the typed text inserted as is.
     */
    override val searchQuery : String get() {
        val cameraName = editTextSearch.text.toString()

        if(cameraName.length == 0) {
            return "";
        }
        return "cameraName:" + cameraName + ",groupName:" + cameraName;
    }

     /**
      * Marks loading before calling the presenter and redraws the current rows if there are any;
      * both flags pass straight through to reloadGroups.
      */
     fun loadGroups(isRefresh: Boolean , isLoadMore : Boolean) {
         loading = true
         if (mAdapter.getData() != null) {
             val groups = mAdapter.getData() as List<CameraGroup>?
             if (groups?.size!! > 0) {
                 mAdapter.notifyDataSetChanged()
             }
         }

        mPresenter.reloadGroups(isRefresh, isLoadMore)
    }

    /**
     * The size is recorded before the list is handed over, so the scroll threshold follows the
     * latest list.
     */
    fun setGroups(cameraGroups: List<CameraGroup>) {
        itemCount = cameraGroups.size
        mAdapter.setData(cameraGroups)
    }

    fun setEmptyState() {
        val emptyMessage = emptyLayout.findViewById<TextView>(R.id.empty_message)
        emptyMessage.setText(resources.getString(R.string.layout_message_noresult))
        val icon = emptyLayout.findViewById<AppCompatImageView>(R.id.empty_icon)
        icon.setImageResource(R.drawable.ic_empty_results)
    }

    /**
     * Needs currentView from onCreateView and a current activity from App, and throws if either is
     * null; that activity serves as context for the adapter, layout manager and divider.
     */
    fun initRecyclerView(addDivider: Boolean) {
        mRecyclerView = currentView!!.findViewById(R.id.recyclerview_list_items)
        val ctx = App.instance?.getCurrentActivity()!!
        mAdapter = createAdapter(ctx, mRecyclerView)
        mRecyclerView.setAdapter(mAdapter)
        mRecyclerView.setLayoutManager(LinearLayoutManager(ctx))
        if (addDivider) {
            val dividerItemDecoration = DividerItemDecoration(ctx, 1, R.color.transparent)
            dividerItemDecoration.setIncludeLastDivider(true)
            mRecyclerView.addItemDecoration(dividerItemDecoration)
        }
        // The scroll listener is added last, once the adapter and layout manager it reads are in
        // place.
        attachScrollListener()
    }

    /**
     * Shows the content and stops the refresh spinner; mLceViewHolder must already exist, which
     * onViewCreated ensures.
     */
    fun stopLoading() {
        mLceViewHolder.showContent()
        (mLceViewHolder.contentView as SwipyRefreshLayout).setRefreshing(false)
    }

    override fun showEmptyLayout() {
        // The guard lets this be called before onCreateView has found the view.
        if (::emptyLayout.isInitialized) {

            emptyLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Needs a non-null container, because the container's current height becomes the root view's
     * minimum height.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.activity_group_camera, container, false)
        rootView.setMinimumHeight(container!!.height)
        ButterKnife.bind(this, rootView)

        currentView = rootView

        emptyLayout = rootView.findViewById(R.id.empty_layout)
        mToolbar = rootView.findViewById(R.id.toolbar_customize)
        clearTextBtn = rootView.findViewById(R.id.button_clear_text)
        editTextSearch = rootView.findViewById(R.id.txt_search_cameragroup)
        return currentView
    }

    /**
     * Order matters: the list and toolbar use views found in onCreateView, mLceViewHolder must
     * exist before stopLoading, and the first load is requested only after every listener is
     * attached; viewReady is set last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView(true)
        setEmptyState()
        setupToolbar()
        mLceViewHolder = MvpLceViewHolder<View>(view, View.OnClickListener { handleErrorClick() })
        (mLceViewHolder.contentView as SwipyRefreshLayout).setOnRefreshListener(
            SwipyRefreshLayout.OnRefreshListener { direction ->
                if (direction === SwipyRefreshLayoutDirection.TOP) {
                    // A pull from the top refreshes; any other direction requests the next page,
                    // although only the top direction is enabled just below.
                    loadGroups(true, false)
                } else {
                    loadGroups(false, true)
                }
            }
        )
        (mLceViewHolder.contentView as SwipyRefreshLayout).setDirection(SwipyRefreshLayoutDirection.TOP)
        // Acts only when there is text: it clears the text, reloads with neither flag set, and
        // hides the keyboard.
        clearTextBtn.setOnClickListener(View.OnClickListener {
            val textLength = editTextSearch.getText().length
            if (textLength > 0) {
                editTextSearch.getText().clear()
                mPresenter.reloadGroups(false, false)
                KeyboardUtils.hideKeyboardFromActivity(App.instance?.getCurrentActivity())
            }
        })
        // The Search and Next actions and the Enter key all submit; the event is consumed even
        // when the throttle or searchSubmitted blocks the request.
        editTextSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NEXT || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // Non-empty text reloads as a refresh and sets searchSubmitted; empty text reloads
                // plainly and leaves the flag unchanged.
                if (!searchSubmitted && tryStartSearch()) {
                    val textLength = editTextSearch.getText().length
                    if (textLength > 0) {
                        searchSubmitted = true
                        mPresenter.reloadGroups(true, false)

                    } else {
                        mPresenter.reloadGroups(false, false)
                    }
                    KeyboardUtils.hideKeyboardFromActivity(App.instance?.getCurrentActivity())
                }
                return@OnEditorActionListener true
            }
            false
        })
        editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The clear button is visible only while the box holds text.
                if (editTextSearch.getText() == null || editTextSearch.getText().length == 0 || editTextSearch.getText().toString().length <= 0) {
                    clearTextBtn.visibility = View.GONE
                } else {
                    clearTextBtn.visibility = View.VISIBLE
                }
            }
        })
        // Shows the content view and stops any spinner before the first load is requested.
        stopLoading()
        loadGroups(false, false)
        viewReady = true
    }

    /**
     * Load-more errors become a toast, so the current list stays visible; other errors switch to
     * the error view, with the message wrapped in error_message. The spinner stops in both cases.
     */
    fun showError(error: Throwable, isLoadMore: Boolean) {
        val errorMsg = getErrorMessage(error, isLoadMore)
        if (isLoadMore) {
            mLceViewHolder.showToast(errorMsg)
        } else {
            mLceViewHolder.showErrorMessage(getString(R.string.error_message, errorMsg))
            mLceViewHolder.showError()
        }
        (mLceViewHolder.contentView as SwipyRefreshLayout).setRefreshing(false)
    }

    fun toggleLoading(loading: Boolean) {
        if (!loading) {
            mLceViewHolder.showLoading()
        }
    }

    override fun hideEmptyLayout() {
        if (::emptyLayout.isInitialized) {
            emptyLayout.visibility = View.GONE
        }
    }

    fun isViewReady() : Boolean{
        return viewReady
    }

    fun isLoading(): Boolean{
        return loading
    }

    fun isSearching(): Boolean{
        return searchSubmitted
    }

    fun getItemCount(): Int{
        return itemCount
    }

    /**
     * Callers report the end of a load here, which lets scroll paging start again.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * Passing false allows keyboard searches again.
     */
    fun setSearchSubmitted(submitted: Boolean) {
        this.searchSubmitted = submitted
    }

    /**
     * Rebuilds the toolbar on each call; the two icons and two click listeners are paired by their
     * position in the lists.
     */
    private fun setupToolbar() {
        val phoneNavTitle = this.resources.getString(R.string.group_title)
        ToolbarUtils.setupToolbarButtons(mToolbar, phoneNavTitle, false, null, null, true, false,
            listOf(R.drawable.ic_check_white_24dp, R.drawable.ic_close1),
            listOf(
                View.OnClickListener {
                    // Submits first and then closes the drawer at its end edge; the close button
                    // only closes it.
                    onSubmitSelectingGroup.onSubmit()
                    drawerLayout.closeDrawer(Gravity.END)
                },
                View.OnClickListener {
                    drawerLayout.closeDrawer(Gravity.END)
                }
            )
        )
    }

}
