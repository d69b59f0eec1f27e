/*
 * An animator listener that runs the lambda stored in action when an animation starts; action must
 * be set before that callback, or reading the lateinit throws.
 */
package vn.com.quadeno.vcloudcam.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class WithStartActionListener : AnimatorListenerAdapter() {
    internal lateinit var action: () -> Unit
    override fun onAnimationStart(animation: Animator) {
        action()
    }
}
