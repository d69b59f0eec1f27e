/*
 * Shows the devices carried by a notification. With intent extras it asks the presenter for that
 * notification's logs; without them it shows loading and polls the presenter's dataManager for a
 * stored notification. A found notification's data becomes DataItem rows in DeviceAdapter and, if
 * unread, is marked read.
 */
package vn.com.quadeno.vcloudcam.ui.notification

import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.ListView

import androidx.core.content.ContextCompat

import butterknife.BindView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hb.lib.ui.HBMvpActivity

import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.entity.DataItem
import vn.com.quadeno.vcloudcam.data.entity.NotifyInfo
import vn.com.quadeno.vcloudcam.navigation.Navigator
import vn.com.quadeno.vcloudcam.ui.basic.ToolbarUtils

class DevicesActivity : HBMvpActivity<DevicesPresenter>(), DevicesContract.View {

  @BindView(R.id.toolbar_customize)
  lateinit var mToolbar: View
  @BindView(R.id.device_list_view)
  lateinit var mListView: ListView
  @BindView(R.id.loading_view)
  lateinit var mLoadingView: View
  @BindView(R.id.error_view)
  lateinit var mErrorView: View
  private val handler = Handler()
  private var pollCount = 0
  // Checks for the stored notification once a second, at most five times
  private val pollRunnable = object : Runnable {
    override fun run() {
      pollCount++
      if (presenter?.dataManager!!.notifyInfo == null && pollCount < 5) {
        handler.postDelayed(this, 1000)
      } else {
        val notifyInfo = presenter?.dataManager?.notifyInfo
        if (notifyInfo != null) {
          showCoreDetail(notifyInfo)
        } else {
          showErrorView()
        }
        hideLoading()
      }
    }
  }

  public override fun onBackPressed() {
    // When this is the task's only activity, back opens the main screen instead of just finishing.
    if (isTaskRoot) {
      Navigator.openMain(this)
    } else {
      super.onBackPressed()
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.activity_devices
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    App.instance.applyLanguageToActivity(this, true)

    // Toolbar back goes through onBackPressed, so the task-root rule applies there too.
    ToolbarUtils.setupToolbar(mToolbar, resources.getString(R.string.devices_title), false, 0, { onBackPressed() }) { v: View, event: MotionEvent -> super.onTouch(v, event) }

    mListView.setBackgroundColor(ContextCompat.getColor(this, R.color.background))

    if (intent.extras != null) {
      val type = intent.getStringExtra("notify_type") ?: ""
      // The timestamp extra is in seconds. For "12", milliTime is 12000 and the window is
      // 11999..12001. A missing or non-numeric extra, an empty one included, gives 0.
      val time = intent.getStringExtra("timestamp")?.toLongOrNull() ?: 0
      val milliTime = time * 1000
      // Offset 0 and limit 10 ask for the first ten logs of that type within the window.
      presenter!!.queryLogs(0, 10, type, "", milliTime - 1, milliTime + 1)
    } else {
      showLoadingView()
      handler.post(pollRunnable)
    }
  }

  fun showCoreDetail(notifyInfo: NotifyInfo) {

    val listType = object : TypeToken<List<DataItem>>() {

    }.type
    val gson = Gson()
    // A Gson round trip writes data, whatever its runtime type, as JSON and reads it back as
    // List<DataItem>; the TypeToken subclass keeps the generic element type.
    val items = gson.fromJson<List<DataItem>>(gson.toJson(notifyInfo.data), listType)

    val adapter = DeviceAdapter(this, R.layout.item_device, items)
    mListView.adapter = adapter

    // Only an explicit false triggers a read request.
    if (notifyInfo.readed == false) {
      presenter!!.readNofication(notifyInfo)
    }
  }

  fun showErrorView() {
    mLoadingView.visibility = View.GONE
    mErrorView.visibility = View.VISIBLE
  }

  fun showLoadingView() {
    mErrorView.visibility = View.GONE
    mLoadingView.visibility = View.VISIBLE
  }

  fun hideLoading() {
    mLoadingView.visibility = View.GONE
  }

  override fun onDestroy() {
    // Removes a pending poll so it cannot touch views after the activity is gone.
    handler.removeCallbacks(pollRunnable)
    super.onDestroy()
  }
}
