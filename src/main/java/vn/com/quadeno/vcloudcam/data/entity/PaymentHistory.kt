/*
 * Models one payment record with its money totals and a nested list of line items, each read from
 * JSON by key.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Amounts are Ints and dates stay as raw Strings, so no date parsing happens here; items holds one
 * ItemPaymentHistory per line.
 */
data class PaymentHistory(
    @SerializedName("id") var id: String,
    @SerializedName("subTotal") var subTotal: Int,
    @SerializedName("taxAmount") var taxAmount: Int,
    @SerializedName("amount") var amount: Int,
    @SerializedName("items") var items: List<ItemPaymentHistory>,
    @SerializedName("status") var status: String,
    @SerializedName("issueDate") var issueDate: String
) {
    /**
     * Describes one line: unit and original unit price, quantity, day count, start and end dates,
     * and its license, reusing the parent's subTotal, taxAmount and amount keys.
     */
    data class ItemPaymentHistory(
        @SerializedName("orderId") var orderId: String,
        @SerializedName("subTotal") var subTotal: Int,
        @SerializedName("taxAmount") var taxAmount: Int,
        @SerializedName("amount") var amount: Int,
        @SerializedName("unitPrice") var unitPrice: Int,
        @SerializedName("originalUnitPrice") var originalUnitPrice: Int,
        @SerializedName("qty") var qty: Int,
        @SerializedName("days") var days: Int,
        @SerializedName("startDate") var startDate: String,
        @SerializedName("endDate") var endDate: String,
        @SerializedName("issueDate") var issueDate: String,
        @SerializedName("licenseId") var licenseId: String,
        @SerializedName("licenseName") var licenseName: String,
        @SerializedName("status") var status: String
    )
}
