/*
 * Gson-mapped login body that sends a username, password and rememberMe flag under those JSON
 * keys, with equality and hashing over all three values.
 */
package vn.com.quadeno.vcloudcam.data.api.request

import com.google.gson.annotations.SerializedName

class PassportParams(
        @SerializedName("username")
        private val user: String,
        @SerializedName("password")
        private val pass: String,
        @SerializedName("rememberMe")
        private val rememberMe: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassportParams) return false

        if (user != other.user) return false
        if (pass != other.pass) return false
        if (rememberMe != other.rememberMe) return false

        return true
    }

    override fun hashCode(): Int {
        var result = user.hashCode()
        result = 31 * result + pass.hashCode()
        // The flag adds 1 when true and 0 when false, so two params that differ only in rememberMe
        // hash exactly 1 apart.
        result = 31 * result + (if (rememberMe) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "PassportParams(user=$user, pass=$pass, rememberMe=$rememberMe)"
    }
}
