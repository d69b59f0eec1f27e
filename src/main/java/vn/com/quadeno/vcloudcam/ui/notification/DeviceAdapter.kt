/*
 * Lists DataItem entries by device name, reusing each row view and the DeviceViewHolder stored in
 * its tag.
 */
package vn.com.quadeno.vcloudcam.ui.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import vn.com.quadeno.vcloudcam.data.entity.DataItem

class DeviceAdapter(context: Context, private val resource: Int, private val dataSource: List<DataItem>)
  : ArrayAdapter<DataItem>(context, resource, dataSource) {

  private val layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

    var view = convertView
    val holder: DeviceViewHolder
    // A recycled row already carries its holder in the tag, so inflation and view lookup happen
    // once per row view.
    if (view == null) {
      view = layoutInflater.inflate(resource, null)
      holder = DeviceViewHolder(view!!)
      view.tag = holder
    } else {
      holder = view.tag as DeviceViewHolder
    }

    // This is the same list passed to ArrayAdapter, so positions match.
    holder.bind(dataSource[position])

    return view
  }
}
