/*
 * Callback run when the group panel's check button is pressed.
 */
package vn.com.quadeno.vcloudcam.ui.base

interface GroupSubmitListener {
    fun onSubmit()
}
