/*
 * An ArrayAdapter that draws one row per LanguageKey, showing its name, a checked or unchecked
 * circle and, for some codes, a flag, and reports a tapped row's code to an optional listener.
 * Rows are recycled through a ViewHolder stored in the view's tag, so each bind must reset every
 * field it changes.
 */
package vn.com.quadeno.vcloudcam.ui.account.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.data.entity.LanguageKey

class LanguageKeyAdapter(
        context: Context,
        private var layoutResource: Int,
        data: List<LanguageKey>,
        private val onItemClickListener: OnItemClickListener?) :
        ArrayAdapter<LanguageKey>(context, layoutResource, data) {

    /**
     * The list passed in is kept here and indexed by position in both getView and
     * notifyItemClicked.
     */
    private var items=data
    private var inflater=context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater



    private fun notifyItemClicked(position: Int, view: View?) {
        // The listener receives the row's language code, not its position. A null listener makes
        // taps do nothing.
        onItemClickListener?.onItemClick(items[position].code)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var viewHolder: ViewHolder
        var convertView = convertView
        // A new row is inflated with a null parent. Its child views are looked up once and cached
        // in a ViewHolder on the tag. Recycled rows reuse that holder.
        if (convertView == null) {
            convertView = inflater.inflate(layoutResource, null)
            viewHolder = ViewHolder()
            viewHolder.name = convertView.findViewById(R.id.text_view_name)
            viewHolder.checkImage = convertView.findViewById(R.id.imgCheck)
            viewHolder.flag = convertView.findViewById(R.id.flag)
            viewHolder.item = convertView.findViewById(R.id.lnItemLanguage)

            convertView!!.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
        }

        viewHolder.name!!.text = items[position].name
        // The click listener is replaced on every bind, because a recycled row may still hold a
        // lambda that captured an earlier position.
        viewHolder.item?.setOnClickListener { view -> notifyItemClicked(position, view) }

        // Both branches set a drawable, so a recycled row never keeps the previous row's check
        // state.
        if (!items[position].isCheck) {
            viewHolder.checkImage!!.setBackgroundResource(R.drawable.circle_language_unchecked)
        } else {
            viewHolder.checkImage!!.setBackgroundResource(R.drawable.circle_language_checked)
        }

        // Only "vi" and "en" get a flag here. Any other code leaves the flag background unchanged.
        if ("vi" == items[position].code) {
            viewHolder.flag?.setBackgroundResource(R.drawable.flag_vn)
        } else if ("en" == items[position].code) {
            viewHolder.flag?.setBackgroundResource(R.drawable.flag_usa)
        }
        return convertView
    }

    class ViewHolder {
        var name: TextView? = null
        var checkImage: ImageView? = null
        var flag: ImageView? = null
        var item: LinearLayout? = null
    }

    interface OnItemClickListener {
        fun onItemClick(language: String?)
    }
}
