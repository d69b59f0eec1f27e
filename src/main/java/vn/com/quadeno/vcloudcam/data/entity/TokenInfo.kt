/*
 * A Gson model whose "pri" object carries the login type, provider, ids and username.
 * toUserTokenInfo copies these into a UserTokenInfo in the same field order, leaving out the JSON
 * names.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

/**
 * The JWT payload; only its "pri" claim is read.
 */
class TokenInfo(@SerializedName("pri") val pri: Pri) {
    class Pri(
        @SerializedName("userLoginType") val userLoginType: String,
        @SerializedName("provider") val provider: String?,
        @SerializedName("id") val id: Int,
        @SerializedName("orgId") val orgId: Int,
        @SerializedName("username") val username: String?
    ) {
        fun toUserTokenInfo() = UserTokenInfo(userLoginType, provider, id, orgId, username)
    }
}
