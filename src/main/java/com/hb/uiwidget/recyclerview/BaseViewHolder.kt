/*
 * Base holder whose construction binds the subclass's annotated views to itemView through
 * ButterKnife.
 */
package com.hb.uiwidget.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife

abstract class BaseViewHolder<out D>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    init {
        ButterKnife.bind(this, itemView)
    }

    abstract fun bind(data: @UnsafeVariance D)
}
