/*
 * Holds one selectable list row and its sort key.
 */
package vn.com.quadeno.vcloudcam.ui.account.address

data class LocationView(var name: String?, var id: String?, var isSelected: Boolean = false, var nameOnly: String? = null)
