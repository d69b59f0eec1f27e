/*
 * Splits one flat camera list into pager pages whose size depends on mode, and gives each page a
 * CameraViewHolder kept in a position-keyed SparseArray. Only the page at the pager's current item
 * is bound when created, and most public helpers look up that same holder and forward to it.
 * needsRefresh, zoomEnabled, isStopped and focusedIndex are shared adapter state pushed into the
 * holder on each bind. When a page is destroyed, every camera on it has its player view stopped,
 * released and removed from the data manager.
 */
package vn.com.quadeno.vcloudcam.ui.main.adapter

import android.content.Context
import android.util.SparseArray
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.view.GestureDetectorCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.hb.uiwidget.recyclerview.BaseViewHolder
import com.zoom.android.zoomlayout.ZoomLayout

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

import tv.velvotix.ijk.media.impl.widget.media.IjkVideoView

import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.entity.CameraLive
import vn.com.quadeno.vcloudcam.ui.basic.BaseAdapterListener

class CameraByModeAdapter(private val context: Context,
                          private val viewPager: ViewPager,
                          private val mode: Int,
                          private var zoomEnabled: Boolean) : PagerAdapter(), BaseAdapterListener<List<CameraLive>> {

    /**
     * Holds every camera in order, and pages are fixed-size windows over it cut out by
     * getPageData. setCameras replaces the whole list.
     */
    private val data = ArrayList<CameraLive>()

    private val inflater = LayoutInflater.from(context)
    /**
     * Holds an entry only for pages built in instantiateItem, so lookups by the current item can
     * return null, and the helpers below then return early.
     */
    private val holders = SparseArray<BaseViewHolder<List<CameraLive>>>()
    /**
     * Mode 0 and any unknown mode give one camera per page, matching the single-camera layout that
     * createHolder falls back to. For example, mode 5 gives 16 per page.
     */
    val itemsPerPage = when (mode) {
        1 -> 4
        2 -> 6
        3 -> 8
        4 -> 9
        5 -> 16
        6 -> 25
        7 -> 36
        else -> 1
    }
    private var addCameraListener: OnAddCameraListener? = null
    private var cameraClickListener: OnCameraClickListener? = null
    private var doubleTapListener: OnDoubleTapCameraListener? = null
    private var tapListener: OnTapCameraListener? = null

    /**
     * After every bind this is reset to true, so setNeedsRefresh(false) affects only the next bind
     * or refresh.
     */
    private var needsRefresh = true
    /**
     * While true, bindPage returns at once and binds nothing.
     */
    private var isStopped = false
    /**
     * Passed to the holder as its camera count and also compared against the list size in
     * getCount.
     */
    private var focusedIndex = 0
    /**
     * Page whose holder switchPage stops next. It is updated only when the background emission
     * reaches the main thread.
     */
    private var previousPage: Int = 0

    val currentPage: Int
        get() = this.viewPager.currentItem

    /**
     * False when the current page has no holder or a holder of another type. Otherwise it is the
     * holder's main-stream flag.
     */
    val isCurrentPageSelected: Boolean
        get() {
            val currentItem = this.viewPager.currentItem
            val holder = holders.get(currentItem) ?: return false
            return if (holder is CameraViewHolder) {
                holder.isMainStream
            } else false
        }

    /**
     * Returns the holder's own list of video views, or a new empty list when there is no camera
     * holder for the current page.
     */
    val currentSelection: ArrayList<View>
        get() {
            val currentItem = this.viewPager.currentItem
            val holder = holders.get(currentItem) ?: return ArrayList()
            return if (holder is CameraViewHolder) {
                holder.videoViewList
            } else ArrayList()
        }

    fun setModeFor(fisheyeMode: Int) {
        val currentPage = this.viewPager.currentItem
        val holder = holders.get(currentPage) ?: return
        if (holder is CameraViewHolder) {
            holder.setFisheyeMode(fisheyeMode)
        }
    }

    /**
     * The focused flag is passed before needsRefresh is reset to true, so a pending false applies
     * to this rebind only.
     */
    fun refreshCurrentHolder() {
        val currentItem = this.viewPager.currentItem
        val holder = holders.get(currentItem) ?: return
        if (holder is CameraViewHolder) {
            holder.setFocused(needsRefresh)
            // Applies the adapter's main stream flag, then rebinds the same page so it is applied.
            holder.setMainStream(zoomEnabled)
            holder.bind(getPageData(currentItem))
            needsRefresh = true
        }
    }

    /**
     * For example, true becomes false, and the current page is rebound with setMainStream(false).
     */
    fun toggleStream() {
        zoomEnabled = !zoomEnabled
        refreshCurrentHolder()
    }

    fun pauseCurrentHolder() {
        val currentItem = viewPager.currentItem
        val holder = holders.get(currentItem) ?: return
        if (holder is CameraViewHolder) {
            holder.resumeVideos()
        }
    }

    /**
     * Pushes adapter state into the holder before bind so the bind sees it. After bind, it wires
     * the add button and tap gestures onto the views the holder's videoViewList returns at that
     * point.
     */
    fun bindPage(holder: BaseViewHolder<List<CameraLive>>, currentPage: Int) {

        Timber.d("onBindViewHolder isStop " + isStopped)

        if (isStopped) return

        val datas = getPageData(currentPage)

        Timber.d("onBindViewHolder data " + datas)

        if (holder is CameraViewHolder) {
            holder.setCameraCount(focusedIndex)
            holder.setPageIndex(currentPage)
            holder.setMainStream(zoomEnabled || false)
            holder.setFocused(needsRefresh)
            needsRefresh = true
        }

        holder.bind(datas)

        if (holder is CameraViewHolder) {

            val videoViews = holder.videoViewList

            for (view in videoViews) {
                // A tap on the add button does nothing while no add listener is set.
                view.findViewById<View>(R.id.button_add_camera).setOnClickListener { v -> addCameraListener?.onAddCamera(v) }
                val viewForeground = view.findViewById<View>(R.id.view_foreground)
                // The camera comes from the foreground view's tag. A non-null tag that is not a
                // CameraLive makes the cast throw.
                val detector = object : GestureDetector.SimpleOnGestureListener() {

                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        if (viewForeground.tag != null) {
                            val cameraLive = viewForeground.tag as CameraLive
                            doubleTapListener?.onDoubleTap(cameraLive)
                        }
                        return true
                    }

                    override fun onSingleTapUp(e: MotionEvent): Boolean {
                        if (viewForeground.tag != null) {
                            val cameraLive = viewForeground.tag as CameraLive
                            tapListener?.onTap(cameraLive)
                        } else {
                            // With no tag, a single tap still reports a CameraLive whose twelve
                            // constructor values are all null. The empty-pager placeholder sends
                            // the same value.
                            if (tapListener != null) tapListener!!.onTap(CameraLive(null, null, null, null, null, null, null, null, null, null, null, null))
                        }
                        return true
                    }
                }

                val gestureDetector = GestureDetectorCompat(context, detector)

                // In mode 0 the zoom layout is reset to scale 1 at the origin. Its taps and the
                // holder's touches are both fed to the detector. Other modes consume every touch
                // on each video view and pass it to the detector.
                if (mode == 0) {
                    val zoomLayout = view.findViewById<ZoomLayout>(R.id.video_view_content)
                    zoomLayout.setScale(1f)
                    zoomLayout.setBottom(0)
                    zoomLayout.setRight(0)
                    zoomLayout.moveTo(0f, 0f)
                    zoomLayout.addOnTapListener { zoomLayout1, i, tapInfo ->
                        gestureDetector.onTouchEvent(tapInfo.getMotionEvent())
                        true
                    }
                    holder.addTouchListener(object : CameraViewHolder.OnTouchListener {
                        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                            gestureDetector.onTouchEvent(motionEvent)
                            return true
                        }
                    })
                } else {
                    view.setOnTouchListener { v, event ->
                        gestureDetector.onTouchEvent(event)
                        true
                    }
                }
            }
        }
    }

    /**
     * start = page × itemsPerPage, and end is clamped to the list size. With 10 cameras at 4 per
     * page, page 2 gives 8..10, which is 2 cameras. Page 3 gives start 12 with end clamped to 10,
     * so the loop yields an empty list.
     */
    fun getPageData(currentPage: Int): List<CameraLive> {
        val start = currentPage * itemsPerPage
        var end = start + itemsPerPage

        if (end > data.size) end = data.size

        val dataSubList = ArrayList<CameraLive>()
        for (i in start until end) {
            dataSubList.add(data[i])
        }

        return dataSubList
    }

    /**
     * The inflated view is added to the parent here, so instantiateItem returns the holder's
     * itemView without adding it again.
     */
    fun createHolder(parent: ViewGroup, mode: Int): BaseViewHolder<List<CameraLive>> {
        var layout = R.layout.item_1_camera_zoom
        when (mode) {
            1 -> layout = R.layout.item_4_camera
            2 -> layout = R.layout.item_6_camera
            3 -> layout = R.layout.item_8_camera
            4 -> layout = R.layout.item_9_camera
            5 -> layout = R.layout.item_16_camera
            6 -> layout = R.layout.item_25_camera
            7 -> layout = R.layout.item_36_camera
            0 -> layout = R.layout.item_1_camera_zoom
        }

        val view = inflater.inflate(layout, parent, false)
        parent.addView(view)
        Timber.d("onCreateViewHolder ")
        return CameraViewHolder(view)
    }

    fun refreshAllCameras() {
        val currentPage = viewPager.currentItem
        val holder = holders.get(currentPage) ?: return
        if (holder is CameraViewHolder) {
            holder.refreshAllCameras()
        }
    }

    /**
     * Because getItemPosition returns POSITION_NONE, notifyDataSetChanged makes the pager rebuild
     * every page. The pager is then moved to page 0.
     */
    fun setCameras(cameras: List<CameraLive>, focusedIndex: Int) {
        data.clear()
        data.addAll(cameras)
        this.focusedIndex = focusedIndex
        notifyDataSetChanged()
        viewPager.currentItem = 0
    }

    fun setNeedsRefresh(needsRefresh: Boolean) {
        this.needsRefresh = needsRefresh
    }

    /**
     * Each listener setter returns the adapter, so the setters can be chained.
     */
    fun setAddCameraListener(addCameraListener: OnAddCameraListener): CameraByModeAdapter {
        this.addCameraListener = addCameraListener
        return this
    }

    fun setCameraClickListener(cameraClickListener: OnCameraClickListener): CameraByModeAdapter {
        this.cameraClickListener = cameraClickListener
        return this
    }

    fun setDoubleTapListener(doubleTapListener: OnDoubleTapCameraListener): CameraByModeAdapter {
        this.doubleTapListener = doubleTapListener
        return this
    }

    fun setTapListener(tapListener: OnTapCameraListener): CameraByModeAdapter {
        this.tapListener = tapListener
        return this
    }

    fun setStopped(isStopped: Boolean) {
        this.isStopped = isStopped
    }

    fun setZoomEnabled(zoomEnabled: Boolean) {
        this.zoomEnabled = zoomEnabled
    }

    /**
     * Exits early when the page did not change, unless forced. The old page's holder gets
     * sendLiveDone at once and stopVideos on an io thread. previousPage moves to the new page only
     * when the emission reaches the main thread, so a call before that still sees the old page.
     */
    fun switchPage(currentPage: Int, force: Boolean) {
        if (currentPage == previousPage && !force) return

        val holder = holders.get(previousPage)
        if (holder is CameraViewHolder) {
            holder.sendLiveDone()
        }

        val compositeDisposable = CompositeDisposable()
        val disposable = Observable.create<Int> { emitter ->
            if (holder is CameraViewHolder) {
                holder.stopVideos()
            }

            emitter.onNext(currentPage)
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { aInt -> previousPage = aInt }

        compositeDisposable.add(disposable)

    }

    /**
     * Runs the page switch bookkeeping for the current item, then rebinds that page's existing
     * holder.
     */
    fun reloadCurrentPage() {
        val currentPage = viewPager.currentItem
        val holder = holders.get(currentPage) ?: return
        switchPage(currentPage, false)
        bindPage(holder, currentPage)
    }

    /**
     * Cameras are recomputed from the current list for this position. Each one's view, if it is an
     * IjkVideoView, is muted, stopped and released, then removed from the data manager before the
     * page view leaves the container.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

        val cameras = getPageData(position)

        val cameraManager = App.instance.appComponent.getDataManager()
        for (cameraLive in cameras) {
            val cameraView = cameraManager.getCameraView(cameraLive)
            if (cameraView is IjkVideoView) {
                cameraView.mute()
                cameraView.stopPlayback()
                cameraView.stopBackgroundPlay()
                cameraView.release(true)
            }
            cameraManager.removeCameraView(cameraLive)
        }
        container.removeView(`object` as View)
    }

    fun destroyCurrentHolder() {
        val currentItem = viewPager.currentItem
        val holder = holders.get(currentItem) ?: return
        if (holder is CameraViewHolder) {
            holder.releaseVideos()
        }
    }

    /**
     * Returns 1 when the list is empty, so the placeholder page shows. Otherwise a partial last
     * page adds one: 10 cameras at 4 per page give 2 + 1 = 3. An exact multiple adds a page only
     * when the size is below focusedIndex: 8 cameras at 4 per page give 2, or 3 if focusedIndex is
     * above 8.
     */
    override fun getCount(): Int {
        return if (data.size == 0) 1 else {
            val count = data.size / itemsPerPage
            val more = data.size % itemsPerPage
            if (((data.size >= itemsPerPage && more == 0) && data.size < focusedIndex) || (more != 0)) {
                count + 1
            } else count
        }
    }

    /**
     * Reporting every page as gone makes notifyDataSetChanged destroy and recreate all pages
     * instead of reusing them.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    /**
     * With no cameras, it shows a placeholder page that reports a tap with an all-null CameraLive.
     * Otherwise it always builds a new holder for the position and binds it only if it is the
     * pager's current page. Neighbouring pages stay unbound until a later rebind.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var view: View
        if (data.isEmpty()) {
            view = inflater.inflate(R.layout.item_view_pager_empty, container, false)
            view.setOnClickListener { tapListener?.onTap(CameraLive(null, null, null, null, null, null, null, null, null, null, null, null)) }
            container.addView(view)
            return view
        }
        // for any page
        val currentPage = viewPager.currentItem

        if (holders.get(currentPage) != null) {
            holders.delete(position)
        }

        val holder = createHolder(container, mode)
        holders.append(position, holder)

        if (currentPage == position) {
            bindPage(holder, position)
        }

        view = holder.itemView
        return view
    }

    /**
     * The object handed back by instantiateItem is the page view itself, so identity comparison is
     * enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

}
