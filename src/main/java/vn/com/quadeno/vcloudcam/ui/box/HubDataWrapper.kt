/*
 * Pairs an integer type tag with an untyped payload for hub lists.
 */
package vn.com.quadeno.vcloudcam.ui.box

data class HubDataWrapper(val type: Int, val data: Any) {
    companion object
}
