/*
 * Gson-mapped error body: numeric code, a translatable flag, message text, and a request
 * identifier string.
 */
package vn.com.quadeno.vcloudcam.data.api.response;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {
    @SerializedName("code")
    public int code;

    @SerializedName("translatable")
    public boolean translatable;

    @SerializedName("message")
    public String message;

    @SerializedName("requestId")
    public String requestId;
}
