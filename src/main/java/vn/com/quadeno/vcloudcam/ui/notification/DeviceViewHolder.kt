/*
 * Holds a row's name label and fills it with the item's device name.
 */
package vn.com.quadeno.vcloudcam.ui.notification

import android.view.View
import android.widget.TextView

import butterknife.BindView

import com.hb.uiwidget.recyclerview.BaseViewHolder

import vn.com.quadeno.vcloudcam.R

import vn.com.quadeno.vcloudcam.data.entity.DataItem

class DeviceViewHolder(itemView: View) : BaseViewHolder<DataItem>(itemView) {

  @BindView(R.id.name_label)
  lateinit var nameLabel: TextView

  /**
   * Called by DeviceAdapter.getView for each shown or recycled row.
   */
  override fun bind(data: DataItem) {
    nameLabel.text = data.deviceName
  }

}
