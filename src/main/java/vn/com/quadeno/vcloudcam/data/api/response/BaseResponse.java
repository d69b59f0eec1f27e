/*
 * Gson-mapped response envelope: an integer status, a message, and a payload of generic type.
 */
package vn.com.quadeno.vcloudcam.data.api.response;

import com.google.gson.annotations.SerializedName;

public class BaseResponse<T> {
    @SerializedName("status")
    public int status;

    @SerializedName("message")
    public String message;

    @SerializedName("data")
    public T data;
}
