/*
 * Lists cameras found by a scan of the local network and lets the user add one by entering
 * credentials in a dialog, then reports the outcome in alerts. showAddedCameras and
 * showScannedCameras feed the adapter's two lists. Only the scanned list is displayed, and the
 * added list is used to mark scanned cameras that already exist. The credential dialog, the error
 * display and the add result share the alertDialog and isSubmitting state. Because setCameras does
 * not refresh the view, added cameras must be supplied before the scanned ones for the marking to
 * show.
 */
package vn.com.quadeno.vcloudcam.ui.localcamera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.hb.lib.ui.lce.sr.HBMvpLceSRActivity
import com.hb.lib.utils.KeyboardUtils
import com.hb.lib.utils.ui.ThemeUtils
import com.hb.uiwidget.recyclerview.BaseAdapter
import com.hb.uiwidget.recyclerview.BaseViewHolder
import com.hb.uiwidget.recyclerview.DividerItemDecoration
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration

import timber.log.Timber

import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.entity.LocalCamera
import vn.com.quadeno.vcloudcam.navigation.Navigator
import vn.com.quadeno.vcloudcam.ui.basic.DialogUtils
import vn.com.quadeno.vcloudcam.ui.basic.ToolbarUtils
import vn.com.quadeno.vcloudcam.utils.AppUtils

/**
 * Screen that gets its load, content and error states from the swipe-refresh base activity and
 * receives results through LocalCameraContract.View.
 */
class LocalCameraActivity : HBMvpLceSRActivity<List<LocalCameraWrapper>, LocalCameraPresenter>(),
        LocalCameraContract.View {

  @BindView(R.id.empty_layout)
  lateinit var emptyLayout: View
  @BindView(R.id.toolbar_customize)
  lateinit var mToolbar: View

  /**
   * Holds the open credential dialog so that showError can write into it and onAddCameraResult can
   * dismiss it; it is null when no such dialog is open.
   */
  private var alertDialog: AlertDialog? = null
  /**
   * Blocks repeated OK taps while an add request is pending; only onAddCameraResult clears it.
   */
  private var isSubmitting = false
  /**
   * Posts the delayed info alert in onCreate onto the main thread.
   */
  private val handler = Handler(Looper.getMainLooper())

  /**
   * Only scannedCameras is handed to the base adapter for display; cameras is kept solely so that
   * each scanned row can be checked against it.
   */
  class LocalCameraAdapter(context: Context, recyclerView: RecyclerView) :
          BaseAdapter<List<LocalCameraWrapper>, BaseViewHolder<*>>(context, recyclerView),
          StickyRecyclerHeadersAdapter<HeaderLocalCameraViewHolder> {
    private val cameras = ArrayList<LocalCameraWrapper>()
    private val scannedCameras = ArrayList<LocalCameraWrapper>()

    // Positions past the scanned list map to -1, entries with type 0 map to 3, and everything else
    // maps to 2; only type 2 gets a camera row.
    override fun getItemViewType(position: Int): Int {
      return when {
        position >= scannedCameras.size -> -1
        scannedCameras[position].type == 0 -> 3
        else -> 2
      }
    }

    // Only camera rows (view type 2) are bound with data; placeholder rows keep their empty
    // layout.
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
      super.onBindViewHolder(holder, position)
      Timber.d("onBindViewHolder " + position)
      if (holder is LocalCameraViewHolder) {
        val data = when (getItemViewType(position)) {
          2 -> {
            val camera = scannedCameras[position].data as LocalCamera
            holder.addButton.text = context.resources.getString(R.string.button_add)
            // The button's original background is saved in a tag on first bind so that a recycled
            // holder previously shown as "added" can have it restored on the next line.
            if (holder.addButton.getTag(R.id.button_select) == null) holder.addButton.setTag(R.id.button_select, holder.addButton.background)
            holder.addButton.isEnabled = true
            holder.addButton.background = holder.addButton.getTag(R.id.button_select) as Drawable?
            holder.addButton.setOnClickListener {
              // The click opens the credential dialog only when the adapter's context is this
              // activity.
              if (context is LocalCameraActivity) {
                (context as LocalCameraActivity).showAuthenDialog(camera)
              }

            }
            // A camera with no address skips the lookup and always keeps an enabled Add button.
            if (camera.address.isNullOrEmpty()) camera
            else {
              // a scanned camera that is already added is shown disabled
              val foundCamera = cameras.find { it.data is LocalCamera
                      && (it.data as LocalCamera).address.equals(camera.address)
                      && (it.data as LocalCamera).serial.equals(camera.serial)
              }
              // A match needs both address and serial to be equal; the stored camera, not the
              // scanned one, is then bound, so its name and model are shown.
              if (foundCamera != null) {
                holder.addButton.text = context.getString(R.string.button_added)
                holder.addButton.isEnabled = false
                holder.addButton.background = App.instance.currentActivity.getDrawable(R.color.button_disable)
                foundCamera.data as LocalCamera
              } else camera
            }
          }
          else -> null
        }
        // Data is null for non-camera rows, so those holders are never bound.
        if (data != null) {
          holder.bind(data)
        }
      }
    }

    // The count defaults to " (0)" and is replaced only when the first scanned entry is a real
    // camera; for example, three scanned cameras give "<title> (3)", while a list with only a
    // type-0 entry keeps " (0)".
    override fun onBindHeaderViewHolder(holder: HeaderLocalCameraViewHolder, position: Int) {
      val headerId = getHeaderId(position).toInt()
      var postFix = " (0)"
      if (headerId == 0 && scannedCameras.size > 0 && scannedCameras[0].type != 0) {
        postFix = " (" + scannedCameras.size + ")"
      }
      holder.bind(headerTitles[headerId] + postFix)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderLocalCameraViewHolder {
      val view = layoutInflater.inflate(R.layout.item_view_header, parent, false)
      return HeaderLocalCameraViewHolder(view)
    }

    // View types 3 and -1 both inflate the empty item with a no-op bind; only type 2 gets a
    // LocalCameraViewHolder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
      when (viewType) {
        3 -> {
          val view = layoutInflater.inflate(R.layout.item_view_empty, parent, false)
          return object : BaseViewHolder<String>(view) {
            override fun bind(data: String) {

            }
          }
        }
        2 -> {
          val view = layoutInflater.inflate(R.layout.item_view_camera, parent, false)
          return LocalCameraViewHolder(view)
        }
        else -> {
          val view = layoutInflater.inflate(R.layout.item_view_empty, parent, false)
          return object : BaseViewHolder<String>(view) {
            override fun bind(data: String) {

            }
          }
        }
      }
    }

    // Replaces the list, or appends to it when isClear is false; an empty input stores a single
    // placeholder entry. No notify is sent, so the change appears only on the next rebind.
    fun setCameras(data: List<LocalCameraWrapper>, isClear:Boolean = true) {
      if (isClear) {
        cameras.clear()
      }
      if (data.isEmpty()) {
        cameras.add(LocalCameraWrapper(0, "Empty"))
      } else {
        cameras.addAll(data)
      }
    }

    // Uses the same placeholder rule as setCameras, then passes this list to the base adapter as
    // its displayed data.
    fun setScannedCameras(data: List<LocalCameraWrapper>, isClear:Boolean = true) {
      if (isClear) {
        scannedCameras.clear()
      }
      if (data.isEmpty()) {
        scannedCameras.add(LocalCameraWrapper(0, "Empty"))
      } else {
        scannedCameras.addAll(data)
      }
      setData(scannedCameras)
      // This fires the observer registered in initRecyclerView, which invalidates the cached
      // sticky header so its count is redrawn.
      notifyDataSetChanged()
    }

    companion object {

      /**
       * The title is read on each access, from whichever activity is current at that moment.
       */
      private val headerTitles: Array<String>
        get() = arrayOf(App.instance.currentActivity.resources.getString(R.string.local_camera_scanned))
    }

    // Every row shares header id 0, so one sticky header spans the whole list and only
    // headerTitles[0] is ever used.
    override fun getHeaderId(position: Int): Long {
      return 0
    }

    // Returns 0 while the base adapter has no data, which is the case until setScannedCameras
    // first runs.
    override fun getItemCount(): Int {
      return if (adapterData == null) 0 else adapterData!!.size
    }
  }

  class LocalCameraViewHolder(itemView: View) : BaseViewHolder<LocalCamera>(itemView) {
    @BindView(R.id.button_arrow_right)
    lateinit var arrowRightButton: View
    @BindView(R.id.text_name)
    lateinit var nameView: TextView
    @BindView(R.id.text_model)
    lateinit var modelView: TextView
    @BindView(R.id.label_model)
    lateinit var labelModelView: TextView
    @BindView(R.id.text_resolution)
    lateinit var resolutionView: TextView
    @BindView(R.id.button_select)
    lateinit var addButton: Button

    /**
     * Resolution shows "unknown" when there is no stream info; otherwise the height and width are
     * passed to AppUtils and "p" is appended. The arrow is always hidden on this screen.
     */
    override fun bind(data: LocalCamera) {
      nameView.text = data.name
      if (data.sourceStreamInfo == null) {
        resolutionView.text = App.instance.currentActivity.getText(R.string.unknown)
      } else {
        resolutionView.text = "${AppUtils.getResolutionForPixels(data.sourceStreamInfo?.height!!, data.sourceStreamInfo?.width!!)}p"
      }
      arrowRightButton.visibility = View.GONE
      labelModelView.text = App.instance.currentActivity.getText(R.string.label_model)
      modelView.text = data.model
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.activity_lce_swipyrefresh
  }

  /**
   * The row click listener does nothing; adding is done only through each row's button.
   */
  override fun createAdapter(context: Context, recyclerView: RecyclerView): RecyclerView.Adapter<*> {
    val adapter = LocalCameraAdapter(context, recyclerView)
    adapter.setOnItemClickListener { _, _, _ ->

    }

    return adapter
  }

  override fun showAddedCameras(data: List<LocalCameraWrapper>) {
    (adapter as LocalCameraAdapter).setCameras(data)
  }

  override fun showScannedCameras(data: List<LocalCameraWrapper>) {
    (adapter as LocalCameraAdapter).setScannedCameras(data)
  }

  /**
   * The argument is ignored and false is passed on, so pull-to-refresh stays off. The observer
   * clears the sticky header cache on every full data change, which lets the header count redraw.
   */
  override fun initRecyclerView(pullToRefreshEnable: Boolean) {
    super.initRecyclerView(false)
    val divider = DividerItemDecoration(this, 1, R.color.transparent)
    val headerDecor = StickyRecyclerHeadersDecoration(adapter as StickyRecyclerHeadersAdapter<*>)
    recyclerView.run {
      addItemDecoration(headerDecor)
      addItemDecoration(divider)
      adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
          super.onChanged()
          headerDecor.invalidateHeaders()
        }
      })
    }
  }

  /**
   * Any request that returns RESULT_OK reloads the local cameras with false; other result codes
   * trigger no reload.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (resultCode == Activity.RESULT_OK) {
      presenter.loadLocalCameras(false)
    }
    super.onActivityResult(requestCode, resultCode, data)
  }

  /**
   * Reapplying the language and rebinding refreshes resource text, including the header title,
   * which is read from the current activity on each bind.
   */
  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    App.instance.applyLanguageToActivity(this, false)
    (adapter as LocalCameraAdapter).notifyDataSetChanged()
  }

  /**
   * updateEmptyMessage reads emptyLayout directly, so the view must already be bound after
   * super.onCreate; otherwise the lateinit access throws.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    App.instance.applyLanguageToActivity(this, false)
    updateEmptyMessage()

    // Right icons and right listeners pair by index: the first reloads the scan through the
    // presenter, and the second opens the screen for adding a camera by hand.
    ToolbarUtils.setupToolbarButtons(mToolbar, resources.getString(R.string.add_camera_title),
            true,
            listOf(R.drawable.ic_button_back), listOf(View.OnClickListener { onBackPressed() }),
            rightIcons = listOf(R.drawable.ic_reload, R.drawable.ic_add_white_24dp),
            rightListeners = listOf(View.OnClickListener { presenter.reloadLocalCameras() },
                    View.OnClickListener {
                      Navigator.openAddLocalCamera(this)
                    }),
            onTouch = View.OnTouchListener { v, event -> super.onTouch(v, event) })

    (lceViewHolder.contentView as SwipyRefreshLayout)
            .setBackgroundColor(ContextCompat.getColor(this, R.color.background))

    //show info
    handler.postDelayed({
      // The first load is passed as the info alert's callback instead of being started directly;
      // the 50 ms post delays the alert until after onCreate returns.
      DialogUtils.showAlertDialog(this, getString(R.string.alert_title), getString(R.string.info_local_camera_connection)) {
        presenter.loadLocalCameras()
      }
    }, 50)
  }

  /**
   * isSubmitting is cleared first so that OK works again after either outcome. On success the
   * credential dialog is closed and the user can go live or reload to add more. On failure the
   * dialog stays open for showError.
   */
  override fun onAddCameraResult(result: Boolean, message: String?) {
    isSubmitting = false
    hideLoading()
    if (result) {
      alertDialog?.run {
        this.dismiss()
        alertDialog = null
      }
      App.logActionEvent("add_camera_local", "", "success", "")
      DialogUtils.showConfirmDialogWithCancel(
              this,
              getString(R.string.alert_title),
              getString(R.string.local_camera_added_success),
              getString(R.string.button_live),
              getString(R.string.button_add_more),
              {
                // Clears the selected camera group before opening the main screen.
                presenter.dataManager.setGroupCameraSelected(null)
                Navigator.openMain(this)
              },
              {
                presenter.loadLocalCameras(false)
              })
    } else {
      App.logActionEvent("add_camera_local", "", "falied", message)
      showError(message ?: getString(R.string.error_general))
    }
  }

  /**
   * While the credential dialog is open, the message appears inline in its error view; if that
   * view is missing, nothing is shown. Without an open dialog, a separate alert is used.
   */
  override fun showError(msg: String) {
    val dialog = this.alertDialog
    if (dialog == null) {
      DialogUtils.showAlertDialog(this, getString(R.string.alert_title), msg) { }
    } else {
      val mErrorText = dialog.findViewById<TextView?>(R.id.text_view_error)
      if (mErrorText != null) {
        mErrorText.text = msg
        mErrorText.visibility = View.VISIBLE
      }
    }
  }

  override fun showLoadingDialog() {
    DialogUtils.showLoadingDialog(this)
  }

  /**
   * The isInitialized check avoids a lateinit exception if this runs before the views are bound.
   */
  override fun showEmptyLayout() {
    if (this::emptyLayout.isInitialized)
      emptyLayout.visibility = View.VISIBLE
  }

  override fun hideEmptyLayout() {
    if (this::emptyLayout.isInitialized)
      emptyLayout.visibility = View.GONE
  }

  override fun hideLoading() {
    DialogUtils.dismissCurrentDialog()
  }

  override fun showDeleteResult(result: Boolean, message: String?) {
    hideLoading()
    when {
      result -> DialogUtils.showAlertDialog(this, getString(R.string.alert_title), getString(R.string.local_camera_delete_success)) { }
      else -> DialogUtils.showAlertDialog(this, getString(R.string.alert_title), message
              ?: getString(R.string.error_general)) { }
    }
  }

  /**
   * Fills the shared empty layout with this screen's no-camera message and icon.
   */
  private fun updateEmptyMessage() {
    val messageTextView = emptyLayout.findViewById<TextView>(R.id.empty_message)
    messageTextView.text = resources.getString(R.string.layout_message_nocamera)
    val iconImageView = emptyLayout.findViewById<AppCompatImageView>(R.id.empty_icon)
    iconImageView.setImageResource(R.drawable.ic_empty_camera)
  }

  class HeaderLocalCameraViewHolder(itemView: View) : BaseViewHolder<String>(itemView) {

    @BindView(android.R.id.text1)
    lateinit var title: TextView

    override fun bind(data: String) {
      title.text = data
    }
  }

  /**
   * Builds a non-cancelable dialog, 320 dp wide with height wrapped to its content, and stores it
   * in alertDialog so that later results and errors reach it.
   */
  private fun showAuthenDialog(camera: LocalCamera) {

    val view = LayoutInflater.from(this).inflate(R.layout.dialog_authen_add_camera,
            null as ViewGroup?, false)
    val builder = AlertDialog.Builder(this).setCancelable(false).also { it.setView(view) }
    val ok_button = view.findViewById<Button>(R.id.button_ok)
    val cancel_button = view.findViewById<Button>(R.id.button_cancel)
    val username = view.findViewById<EditText>(R.id.edit_text_dialog_input_username)
    val password = view.findViewById<EditText>(R.id.edit_text_dialog_input_password)
    val errorView = view.findViewById<TextView?>(R.id.text_view_error)
    // The !! requires the layout to contain text_view_error; typing in either field then hides the
    // error again.
    AppUtils.hideErrorOnTextChange(username, errorView!!)
    AppUtils.hideErrorOnTextChange(password, errorView)
    val dialog = builder.show()
    alertDialog = dialog
    dialog.window?.run {
      this.setBackgroundDrawableResource(android.R.color.transparent)
      val windowLayoutParams = this.attributes
      windowLayoutParams.width = ThemeUtils.dpToPx(this.context, 320)
      windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
      this.attributes = windowLayoutParams
    }
    cancel_button.setOnClickListener {
      dialog.dismiss()
      // The field is cleared only if it still refers to this dialog, so a newer dialog stored
      // there is left alone.
      if (alertDialog === dialog) alertDialog = null
    }
    ok_button.setOnClickListener {
      // While a request is pending, taps are ignored; if no result ever arrives, the button stays
      // inert.
      if (isSubmitting) return@setOnClickListener
      isSubmitting = true
      // The username and password are trimmed before they are sent, so surrounding spaces never
      // reach addLocalCamera.
      val name = username.text.toString().trim()
      val pass = password.text.toString().trim()
      KeyboardUtils.hideKeyboardFromView(view)
      presenter.addLocalCamera(camera, name, pass)
    }
    KeyboardUtils.showKeyboard(username, this)
  }


}
