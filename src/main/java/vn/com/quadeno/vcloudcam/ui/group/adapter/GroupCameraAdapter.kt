/*
 * Feeds a RecyclerView with a list of CameraGroup rows followed by one footer row. Group rows use
 * GroupCameraPlaybackViewHolder when permission is 1 and GroupCameraViewHolder otherwise, and the
 * footer is a LoadingViewHolder. The shared OnCameraGroupChangeStateListener drives the footer's
 * load-more button and loading state. It must be set through setChangeStateListener before holders
 * are created, because each holder receives it in its constructor.
 */
package vn.com.quadeno.vcloudcam.ui.group.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hb.uiwidget.recyclerview.BaseAdapter
import com.hb.uiwidget.recyclerview.BaseViewHolder
import com.hb.uiwidget.recyclerview.DividerItemDecoration
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.data.entity.CameraGroup

class GroupCameraAdapter(
    context: Context,
    recyclerView: RecyclerView,
    permission: Int,
    private val touchListener: View.OnTouchListener
) : BaseAdapter<List<CameraGroup>, BaseViewHolder<*>>(context, recyclerView) {

    private var changeStateListener: OnCameraGroupChangeStateListener? = null
    private val permission: Int


    private val itemType = 1
    private val footerType = 2

    init {
        this.permission = permission
    }

    fun setChangeStateListener(changeStateListener: OnCameraGroupChangeStateListener) {
        this.changeStateListener = changeStateListener
    }

    /**
     * Adds one slot for the footer, so 3 groups give 4 rows; with no data there are no rows and no
     * footer.
     */
    override fun getItemCount(): Int {

        return if (adapterData == null) {
            0
        } else adapterData!!.size + 1
    }

    /**
     * The footer sits one past the last group, so with 3 groups position 3 is the footer and 0 to
     * 2 are items.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == adapterData!!.size) {
            footerType
        } else itemType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return if (viewType == footerType) {
            val view = layoutInflater.inflate(R.layout.item_footerview, parent, false)
            val loadingViewHolder = LoadingViewHolder(view)
            loadingViewHolder.loadMoreBtn.setOnClickListener { v ->
                if (changeStateListener != null) {
                    changeStateListener!!.onCameraGroupsChanged()
                }
            }

            loadingViewHolder
        } else {
            val view = layoutInflater.inflate(R.layout.item_view_camera_group, parent, false)

            // A value of 1 picks the single-selection holder; any other value gives the holder
            // with group-wide selection.
            if (permission == 1) {
                GroupCameraPlaybackViewHolder(view, changeStateListener, touchListener)

            } else {
                GroupCameraViewHolder(view, changeStateListener, touchListener)
            }

        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        if (holder is GroupCameraViewHolder) {
            // item
            val group = getItem(position) as CameraGroup
            holder.bind(group)

            val all = adapterData!!
            // Expects the list's first item decoration to be a DividerItemDecoration. The last
            // divider is dropped only when the sole group has id -10, which both holders show as a
            // message.
            if (all.size == 1 && group.id == -10) {
                val decor = recyclerView.getItemDecorationAt(0) as DividerItemDecoration
                decor.setIncludeLastDivider(false)

            } else {
                val decor = recyclerView.getItemDecorationAt(0) as DividerItemDecoration
                decor.setIncludeLastDivider(true)
            }
            // The expand icon and the name both forward the group and the position captured at
            // bind time to the adapter's item click listener.
            holder.expandIcon.setOnClickListener { v ->
                if (itemClickListener != null) itemClickListener!!.onItemClick(
                    v,
                    getItem(position),
                    position
                )
            }
            holder.nameView.setOnClickListener { v ->
                if (itemClickListener != null) itemClickListener!!.onItemClick(
                    v,
                    getItem(position),
                    position
                )
            }
        } else if (holder is LoadingViewHolder) {
            // footer
            val listener = changeStateListener
            // Shows the progress bar when the listener reports isCameraGroupSelectable and the
            // load-more button otherwise; without a listener the footer keeps its last state.
            listener?.let {
                (holder as LoadingViewHolder).setLoadingState(listener.isCameraGroupSelectable)
            }

        }
    }
}
