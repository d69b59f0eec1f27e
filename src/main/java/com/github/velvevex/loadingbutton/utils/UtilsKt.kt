/*
 * Two helpers for a view's context and background: one registers a lifecycle observer by walking
 * from a context to its lifecycle owner. The other reduces a background drawable to a
 * GradientDrawable, recursing through inset and layer drawables, and throws a RuntimeException
 * when no shape or color is found.
 */
package com.github.velvevex.loadingbutton.utils

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.view.ContextThemeWrapper
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal fun Context.a(observer: LifecycleObserver) {
    // A ContextThemeWrapper is unwrapped one level per call until a LifecycleOwner is reached; any
    // other context leaves the observer unregistered.
    when (this) {
        is LifecycleOwner -> lifecycle.addObserver(observer)
        is ContextThemeWrapper -> baseContext.a(observer)
    }
}

internal fun b(drawable: Drawable): GradientDrawable {
    return when (drawable) {
        is GradientDrawable -> drawable

        is ColorDrawable -> GradientDrawable().apply {

            setColor(drawable.color)

        }

        is InsetDrawable -> {
            // For an inset ripple only layer 0 is read, e.g. a ColorDrawable there yields a new
            // shape of that color.
            if (drawable.drawable is RippleDrawable) {
                return b((drawable.drawable as RippleDrawable).getDrawable(0))
            }

            drawable.drawable?.let { b(it) }
                ?: throw RuntimeException("Error reading background... Use a shape or a color in xml!")
        }

        is StateListDrawable -> {
            if (drawable.current is GradientDrawable) {
                drawable.current as GradientDrawable
            } else {
                throw RuntimeException("Error reading background... Use a shape or a color in xml!")
            }
        }
        is LayerDrawable -> b(drawable.getDrawable(0))
        else -> throw RuntimeException("Error reading background... Use a shape or a color in xml!")
    }
}
