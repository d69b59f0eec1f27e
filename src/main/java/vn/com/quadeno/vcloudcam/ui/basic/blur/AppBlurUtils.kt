package vn.com.quadeno.vcloudcam.ui.basic.blur

/**
 * Declares an empty singleton object in the blur package.
 */
object AppBlurUtils
