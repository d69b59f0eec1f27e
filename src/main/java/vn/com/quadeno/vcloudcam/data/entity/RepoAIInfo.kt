/*
 * Gson-mapped face entry with label, contact details, birth value, gender, image list and org key,
 * plus a hand-built JSON form that sends only filled fields.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class RepoAIInfo(
    @SerializedName("face_id")
    var faceId: String? = null,
    @SerializedName("face_name")
    var faceName: String? = null,
    @SerializedName("label")
    var label: String? = null,
    @SerializedName("note")
    var note: String? = null,
    @SerializedName("mail")
    var mail: String? = null,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("dob")
    var dob: Long? = null,
    @SerializedName("gender")
    var gender: Int? = null,
    @SerializedName("imgs")
    var imgs: List<String>? = null,
    @SerializedName("org_key")
    var orgKey: String? = null,
    ) {
    /**
     * Builds the JSON from a map of filled fields only, dropping nulls, blank strings and an empty
     * imgs list; orgKey is never written. Example: faceName "" and gender 0 give JSON without
     * face_name or gender keys.
     */
    fun toJson2(): String {
        val paramAsMap: HashMap<String?, Any?> = HashMap()
        faceId?.let { if(it.isNotBlank()) paramAsMap["face_id"] = it }
        faceName?.let { if(it.isNotBlank()) paramAsMap["face_name"] = it }
        label?.let { if(it.isNotBlank()) paramAsMap["label"] = it }
        mail?.let { if(it.isNotBlank()) paramAsMap["mail"] = it }
        phone?.let { if(it.isNotBlank()) paramAsMap["phone"] = it }
        dob?.let { paramAsMap["dob"] = it }
        // Gender is written only when above zero, while dob is written whenever it is non-null,
        // even as 0.
        gender?.let { if (it > 0) paramAsMap["gender"] = it }
        note?.let { if(it.isNotBlank()) paramAsMap["note"] = it }
        imgs?.let { if(it.isNotEmpty()) paramAsMap["imgs"] = it }
        return Gson().toJson(paramAsMap).toString()
    }
}
