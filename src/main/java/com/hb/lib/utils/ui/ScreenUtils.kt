/*
 * Returns the default display's pixel width, read from window manager display metrics.
 */
package com.hb.lib.utils.ui

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

object ScreenUtils {
    /**
     * Static field giving Java callers the object itself.
     */
    @JvmField val instance = this

    fun getScreenWidth(context: Context): Int{
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics.widthPixels
  }
}
