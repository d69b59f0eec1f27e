/*
 * Holds the footer row's views, bound by ButterKnife; NotificationAdapter calls setLoadingState on
 * each bind, passing whether the list screen has loaded fewer rows than its total.
 */
package vn.com.quadeno.vcloudcam.ui.notification.adapter

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.BindView
import com.hb.uiwidget.recyclerview.BaseViewHolder
import vn.com.quadeno.vcloudcam.R

/**
 * Footer row of the notification list: a spinner while more pages remain, nothing once all are
 * loaded.
 */
class LoadingViewHolder(itemView: View) : BaseViewHolder<String>(itemView) {

    @BindView(R.id.loading_process_view)
    lateinit var progressBar: ProgressBar
    @BindView(R.id.button_load_more)
    lateinit var loadMoreBtn: Button

    @BindView(R.id.no_result_view)
    lateinit var no_result_view: FrameLayout

    @BindView(R.id.offset_label)
    lateinit var offsetLabel: TextView
    @BindView(R.id.total_label)
    lateinit var totalLabel: TextView

    override fun bind(data: String) {}

    /**
     * Every other footer view is hidden on each call, so a recycled footer keeps no earlier state;
     * only the spinner follows hasMore, e.g. 20 of 45 loaded shows it.
     */
    fun setLoadingState(hasMore: Boolean) {
        no_result_view.visibility = View.GONE
        offsetLabel.visibility = View.GONE
        totalLabel.visibility = View.GONE
        loadMoreBtn.visibility = View.GONE
        progressBar.visibility = if (hasMore) View.VISIBLE else View.GONE
    }
}
