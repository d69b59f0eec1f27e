/*
 * Moves a dragged view into the LinearLayout it is dropped on, and swaps that layout's background
 * between two drawables as a drag enters, exits or ends.
 */
package vn.com.quadeno.vcloudcam.ui.main.adapter

import android.graphics.drawable.Drawable
import android.view.DragEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class DragListener : View.OnDragListener {

  private var normalDrawable: Drawable? = null
  private var highlightDrawable: Drawable? = null

  override fun onDrag(v: View?, event: DragEvent?): Boolean {
    when (event!!.action) {
      DragEvent.ACTION_DRAG_STARTED -> {
      }
      DragEvent.ACTION_DRAG_ENTERED -> v!!.setBackgroundDrawable(highlightDrawable)
      DragEvent.ACTION_DRAG_EXITED -> v!!.setBackgroundDrawable(normalDrawable)
      DragEvent.ACTION_DROP -> {
        // The casts assume the drag carried the dragged view as its local state.
        val item = event.localState as View
        val owner = item.parent as ViewGroup
        // A view can have only one parent, so it is removed before being added.
        owner.removeView(item)
        val container = v as LinearLayout
        container.addView(item)
        item.visibility = View.VISIBLE
      }
      DragEvent.ACTION_DRAG_ENDED -> v!!.setBackgroundDrawable(normalDrawable)
      else -> {
      }
    }// do nothing
    return true
  }
}
