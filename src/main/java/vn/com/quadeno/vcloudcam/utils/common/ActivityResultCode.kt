/*
 * An empty singleton object that declares no members of its own.
 */
package vn.com.quadeno.vcloudcam.utils.common

object ActivityResultCode
