/*
 * Base RecyclerView adapter that holds one data object and forwards row clicks to one listener.
 * setData stores the data and rebinds every row. onBindViewHolder wires each row's click to
 * dispatchItemClick, which looks the item up with getItem and passes the view, item and position
 * to the listener.
 */
package com.hb.uiwidget.recyclerview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<D, VH : BaseViewHolder<*>>(val context: Context, protected val recyclerView: RecyclerView) : RecyclerView.Adapter<VH>() {

     var adapterData: D? = null
        private set
    val layoutInflater: LayoutInflater = LayoutInflater.from(context)
     var itemClickListener: OnItemClickListener? = null
        private set

    fun getData(): D? {
        return adapterData
    }

    private fun dispatchItemClick(adapter: BaseAdapter<*, *>, position: Int, view: View) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener!!.onItemClick(view, adapter.getItem(position), position)
        }
    }

    /**
     * Returns null for null data, for data that is not a List, or for a position outside 0 until
     * size. For example, a 3-item list gives null at 3 and at -1.
     */
    open fun getItem(position: Int): Any? {
        if (adapterData == null) return null
        if (adapterData is List<*>) {
            return if (position < 0) {
                null
            } else if (position < (adapterData as List<*>).size) {
                (adapterData as List<*>)[position]
            } else {
                null
            }
        }

        return null
    }

    /**
     * Subclasses that override this must call super, or their rows get no click handling.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.itemView.setOnClickListener { view -> this.dispatchItemClick(this, position, view) }
    }

    /**
     * @param data Data should be List or else implementation.
     */
    open fun setData(data: D?) {
        this.adapterData = data
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }
}
