/*
 * Gson-mapped body that links a camera uuid to an invoice, a license and a record stream, each of
 * them nullable. The properties are private var, but nothing in this class reassigns them, and
 * equality, hashing and toString read all four.
 */
package vn.com.quadeno.vcloudcam.data.api.request

import com.google.gson.annotations.SerializedName

class MapSubscription(
        @SerializedName("uuid")
        private var cameraUuid: String?,
        @SerializedName("invoiceId")
        private var invoiceId: String?,
        @SerializedName("licenseId")
        private var licenseId: String?,
        @SerializedName("recStream")
        private var recordStream: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapSubscription) return false

        if (cameraUuid != other.cameraUuid) return false
        if (invoiceId != other.invoiceId) return false
        if (licenseId != other.licenseId) return false
        if (recordStream != other.recordStream) return false

        return true
    }

    override fun hashCode(): Int {
        // Every field may be null, so each one, the first included, falls back to 0; an instance
        // with all four fields null hashes to 0.
        var result = cameraUuid?.hashCode() ?: 0
        result = 31 * result + (invoiceId?.hashCode() ?: 0)
        result = 31 * result + (licenseId?.hashCode() ?: 0)
        result = 31 * result + (recordStream?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MapSubscription(camUuid=$cameraUuid, invoiceId=$invoiceId, licenseId=$licenseId, recordStream=$recordStream)"
    }
}
