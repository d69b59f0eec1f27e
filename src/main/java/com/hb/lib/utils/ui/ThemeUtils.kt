/*
 * Converts dp to pixels using the device's display density.
 */
package com.hb.lib.utils.ui

import android.content.Context
import android.util.TypedValue

object ThemeUtils {
    @JvmField val instance = this

    fun dpToPx(context: Context, dp: Int): Int{
    val density = context.resources.displayMetrics
    // Adding 0.5 before truncation rounds: 3 dp at density 1.5 is 4.5, giving 5.
    return (TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),density
    ) + 0.5f).toInt()
    }
}
