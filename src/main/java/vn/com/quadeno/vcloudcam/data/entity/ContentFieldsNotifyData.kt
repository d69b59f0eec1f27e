/*
 * Gson-mapped notification content field with icon, label, ordering and value, where value is the
 * only property readable from outside.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

data class ContentFieldsNotifyData(
    @SerializedName("icon")
    private var icon: String,
    @SerializedName("icon_url")
    private var icon_url: String,
    @SerializedName("label")
    private var label: String,
    @SerializedName("m_value")
    private var m_value: String,
    @SerializedName("order")
    private var order: Int,
    @SerializedName("value")
    var value: String
) {
}
