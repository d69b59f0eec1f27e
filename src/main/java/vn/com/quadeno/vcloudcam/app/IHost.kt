/*
 * Gives the API base URLs; the implementations return fixed strings, and some return the same
 * string from both methods.
 */
package vn.com.quadeno.vcloudcam.app

interface IHost {
    fun getApiUrl(): String
    fun getSecureApiUrl(): String
}
