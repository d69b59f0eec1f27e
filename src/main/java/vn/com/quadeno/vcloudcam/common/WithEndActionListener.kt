/*
 * An animator listener that runs the lambda stored in action when an animation ends; action must
 * be set before that callback, or reading the lateinit throws.
 */
package vn.com.quadeno.vcloudcam.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class WithEndActionListener : AnimatorListenerAdapter() {
    internal lateinit var action: () -> Unit
    override fun onAnimationEnd(animation: Animator) {
        action()
    }
}
