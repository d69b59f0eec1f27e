package vn.com.quadeno.vcloudcam.ui.notification.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hb.uiwidget.recyclerview.BaseAdapter
import com.hb.uiwidget.recyclerview.BaseViewHolder
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.data.entity.NotifyInfo
import vn.com.quadeno.vcloudcam.ui.notification.NotificationsActivity

/**
 * One row per notification plus a trailing footer. The footer reads the loaded and total counts
 * from the list screen that created the adapter.
 */
class NotificationAdapter(context: Context, recyclerView: RecyclerView) :
    BaseAdapter<List<NotifyInfo>, BaseViewHolder<*>>(context, recyclerView) {

    private val itemType = 1
    private val footerType = 2

    override fun getItemCount(): Int {
        return if (adapterData == null) 0 else adapterData!!.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == adapterData!!.size) footerType else itemType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return if (viewType == footerType) {
            LoadingViewHolder(layoutInflater.inflate(R.layout.item_footerview, parent, false))
        } else {
            NotificationViewHolder(layoutInflater.inflate(R.layout.item_view_notification, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        if (holder is NotificationViewHolder) {
            // super sets the row click that reports the item to the item click listener.
            super.onBindViewHolder(holder, position)
            holder.bind(getItem(position) as NotifyInfo)
        } else if (holder is LoadingViewHolder) {
            val screen = context as? NotificationsActivity
            holder.setLoadingState(screen != null && screen.loadedCount < screen.totalCount)
        }
    }
}
