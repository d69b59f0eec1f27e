/*
 * Holds the list footer, whose views the adapter shows or hides instead of binding data to them.
 */
package vn.com.quadeno.vcloudcam.ui.group.adapter

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.BindView
import com.hb.uiwidget.recyclerview.BaseViewHolder
import vn.com.quadeno.vcloudcam.R

class LoadingViewHolder(itemView: View) : BaseViewHolder<String>(itemView) {

    //Chuẩn bị dữ liệu cho footerview nếu cần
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

    /**
     * Left empty; the adapter never binds data to the footer and drives it through
     * setLoadingState.
     */
    override fun bind(data: String) {}

    /**
     * Hides all five views, then shows only the progress bar when isSuccess is true or the
     * load-more button when it is false; the no-result, offset and total views stay hidden.
     */
    fun setLoadingState(isSuccess: Boolean) {
        no_result_view.visibility = View.GONE
        offsetLabel.visibility = View.GONE
        totalLabel.visibility = View.GONE
        loadMoreBtn.visibility = View.GONE
        progressBar.visibility = View.GONE

        if (isSuccess) {
            progressBar.visibility = View.VISIBLE

        } else {
            loadMoreBtn.visibility = View.VISIBLE
        }
    }
}
