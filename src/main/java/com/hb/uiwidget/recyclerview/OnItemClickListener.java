/*
 * Callback that receives a clicked view, the item data bound to it, and the item's position.
 */
package com.hb.uiwidget.recyclerview;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, Object itemData, int position);
}
