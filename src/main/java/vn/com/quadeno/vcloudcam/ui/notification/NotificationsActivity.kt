/*
 * Shows the notification list with drawer navigation, swipe refresh and paged loading, and hands
 * each user action to NotificationsPresenter. A tapped item is saved through the presenter before
 * the detail screen opens. Pages are requested from the swipe gesture and from a scroll listener,
 * which compares the counts passed in through setCounts. onResume reloads only when the activity
 * comes back after a pause and the loaded list does not already cover dataManager.notifyInfo. The
 * toolbar's read-all button asks for confirmation before calling markAllAsRead, and onLoadResult
 * reloads the list on success.
 */
package vn.com.quadeno.vcloudcam.ui.notification

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.hb.uiwidget.recyclerview.DividerItemDecoration
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.entity.NotifyInfo
import vn.com.quadeno.vcloudcam.navigation.Navigator
import vn.com.quadeno.vcloudcam.ui.base.BaseDrawerLceSRActivity
import vn.com.quadeno.vcloudcam.ui.basic.DialogUtils
import vn.com.quadeno.vcloudcam.ui.notification.adapter.NotificationAdapter

class NotificationsActivity : BaseDrawerLceSRActivity<List<NotifyInfo>, NotificationsPresenter>(),
    NotificationsContract.View {

    @BindView(R.id.empty_layout)
    lateinit var emptyLayout: View

    @BindView(R.id.toolbar_customize)
    lateinit var mToolbar: View

    /**
     * Set to true in onCreate and cleared in onPause, so only a resume that follows a pause can
     * trigger the reload in onResume.
     */
    private var resumed = false

    /**
     * totalCount and loadedCount change only through setCounts; the scroll listener compares them
     * to decide whether more pages exist.
     */
    var totalCount = 0
        private set
    var loadedCount = 0
        private set
    /**
     * While true, the scroll listener sends no further page requests. Nothing in this class sets
     * it.
     */
    var loadingMore = false


    override fun createAdapter(context: Context, rv: RecyclerView): RecyclerView.Adapter<*> {

        val adapter = NotificationAdapter(context, rv)
        // Non-NotifyInfo items are ignored. A notification with a null type opens the detail
        // screen with an empty string.
        adapter.setOnItemClickListener { v, obj, position ->
            if(obj is NotifyInfo) {
                presenter.saveNotifyInfo(obj )
                Navigator.openNotificationDetail(this, obj.type?:"")
                println("obj " + obj.time)
            }
        }
        return adapter
    }

    override fun initRecyclerView(enableDivider: Boolean) {
        super.initRecyclerView(enableDivider)

        // Adds a transparent divider on top of whatever the base initRecyclerView set up.
        val itemDecoration =
            DividerItemDecoration(this, 1, R.color.transparent)

        recyclerView.addItemDecoration(itemDecoration)
    }

    override fun onResume() {
        super.onResume()
        (adapter as NotificationAdapter).notifyDataSetChanged()

        val list = presenter.getNotifyList()
        val lastNotification = presenter.dataManager.notifyInfo
        // This test treats the list as ordered newest first. For example, if the loaded timestamps
        // run from 500 down to 100 and the last known notification is 300, nothing is reloaded. A
        // null lastNotification or an empty list falls through to the reload branch. The !!
        // operators throw if any compared timestamp is null.
        if (lastNotification != null && list.size > 0 && list[0].timestamp!! >= lastNotification.timestamp!! && list.get(list.size-1).timestamp!! <= lastNotification.timestamp!!) {
            // The loaded list already covers the last known notification
        } else {
            // Skipped on the first resume after onCreate, because resumed is still true then. When
            // the activity returns after a pause, it reloads and scrolls back to the top.
            if (!resumed) {
                presenter.loadData(false, false)
                recyclerView.smoothScrollToPosition(0)
            }
        }
    }

    override fun onRefresh() {
        // A swipe asks for the next page; it does not reload from the start.
        presenter.loadNextPage()
    }

    override fun getLayoutId(): Int =
        R.layout.activity_notifications_view

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here so that the onResume following creation does not reload through its own branch.
        resumed = true
        showEmptyMessage()
        App.instance.applyLanguageToActivity(this, true)
        // One read-all icon and one click listener; this variant passes false and no touch
        // handler, unlike setupToolbar.
        updateToolbarWithBadge(navigationView,
            mToolbar,
            resources.getString(R.string.notif_title),
            true,
            { view -> openDrawerFromCreate(this, view) },
            false,
            listOf<Int>(R.drawable.ic_read_all),
            listOf(
                View.OnClickListener {
                        view -> showMarkAllDialogFromCreate(this, view)
            })
        )
        navigationView.setCheckedItem(R.id.menu_notification)
        (lceViewHolder.contentView as SwipyRefreshLayout).setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.background
            )
        )

        // Attached once per creation; each call would add another listener.
        attachScrollListener()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    /**
     * loaded is compared against total in onScrolled; when they are equal, no more pages are
     * requested.
     */
    fun setCounts(total: Int, loaded: Int) {
        totalCount = total
        loadedCount = loaded
    }

    private fun attachScrollListener() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val mLayoutManager = recyclerView.layoutManager
                val lastVisibleItemPosition =
                    (mLayoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                // With 20 loaded, the next page is requested once position 15 or any later
                // position is the last visible one.
                if (lastVisibleItemPosition >= loadedCount - 5 && loadedCount < totalCount) {
                    // onScrolled fires many times during one fling, so this flag is the only thing
                    // that stops repeated requests while a page is loading.
                    if (!loadingMore) {
                        presenter.loadNextPage()
                    }
                }
            }
        })
    }

    override fun onBackPressed() {
        // When this is the only activity in the task, the main screen is started first so that
        // Back does not leave the app.
        if (isTaskRoot) {
            Navigator.openMain(this)
            super.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The language is applied again and the adapter redrawn, so the rows pick up the current
        // locale.
        App.instance.applyLanguageToActivity(this, false)

        (adapter as NotificationAdapter).notifyDataSetChanged()
    }

    override fun showEmptyState() {
        // Calls made before view binding change nothing instead of throwing.
        if (::emptyLayout.isInitialized) {
            emptyLayout.visibility = View.VISIBLE
        }
    }

    override fun hideEmptyState() {
        if (::emptyLayout.isInitialized) {
            emptyLayout.visibility = View.GONE
        }
    }

    private fun showEmptyMessage() {
        (emptyLayout.findViewById(R.id.empty_message) as TextView).setText(
            resources.getString(
                R.string.layout_message_nonotification
            )
        )
        (emptyLayout.findViewById(R.id.empty_icon) as AppCompatImageView).setImageResource(R.drawable.ic_empty_notification)
    }

    override fun setupToolbar() {
        // Differs from the onCreate toolbar by passing true and a touch handler that forwards to
        // the base onTouch.
        updateToolbarWithBadge(navigationView,
            mToolbar,
            resources.getString(R.string.notif_title),
            true,
            { view -> openDrawerFromSetup(this, view) },
            true,
            listOf<Int>(R.drawable.ic_read_all),
            listOf(
                View.OnClickListener {
                        view -> showMarkAllDialogFromSetup(this, view)
            }),
                {
                view: View, event: MotionEvent -> onToolbarTouch(view, event)
            }
        )
    }
    private fun onToolbarTouch(v: View, e: MotionEvent): Boolean {
        return super.onTouch(v, e)
    }

    private fun onErrorDismissed(view: View) {}

    /**
     * Success reloads the list and clears every notification this app has posted. Failure shows a
     * general alert whose dismiss callback does nothing.
     */
    fun onLoadResult(success: Boolean) {
        if (success) {
            presenter.loadData(false, false)
            notificationManager.cancelAll()
        } else {
            DialogUtils.showAlertDialog(
                this, getString(R.string.alert_title),
                getString(R.string.error_general)
            ) { view -> onErrorDismissed(view) }
        }
    }

    private fun showMarkAllDialog() {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_confirm, null, false)
        val builder = AlertDialog.Builder(this)
            .setCancelable(false)
        builder.setView(
            dialogView
        )
        val dialog = builder.show()
        val button_ok = dialogView.findViewById(R.id.button_ok) as Button
        val button_cancel = dialogView.findViewById(R.id.button_cancel) as Button

        (dialogView.findViewById(R.id.textContent) as TextView).setText(this.resources.getString(R.string.mark_all_read))

        button_ok.setOnClickListener {
                // onMarkAllConfirmed dismisses the dialog before calling markAllAsRead.
                onMarkAllConfirmed(dialog, this, it)
        }

        button_cancel.setOnClickListener {
                view -> onMarkAllCancelled(dialog, view)
        }
    }

    fun showNotifications(data: List<NotifyInfo>) {
        (adapter as NotificationAdapter).setData(data)
    }

    /**
     * The helpers take the activity as an argument, so the toolbar and dialog lambdas call through
     * them instead of calling members directly.
     */
    companion object {

        private fun onMarkAllConfirmed(dialog: AlertDialog, activity: NotificationsActivity, view: View?) {
            dialog.dismiss()
            activity.presenter.markAllAsRead()
        }

        private fun onMarkAllCancelled(dialog: AlertDialog, view: View?) {
            dialog.dismiss()
        }

        private fun showMarkAllDialogFromCreate(activity: NotificationsActivity, view: View) {
            activity.showMarkAllDialog()
        }
        private fun openDrawerFromCreate(activity: NotificationsActivity, view: View) {
            activity.drawerLayout.openDrawer(Gravity.LEFT)
        }

        private fun showMarkAllDialogFromSetup(activity: NotificationsActivity, view: View) {
            activity.showMarkAllDialog()
        }
        private fun openDrawerFromSetup(activity: NotificationsActivity, view: View) {
            activity.drawerLayout.openDrawer(Gravity.LEFT)
        }
    }
}
