package vn.com.quadeno.vcloudcam.data.entity

/**
 * The logged-in user as the token tells it; userLoginType is "AdminUserLogin", "AccessUserLogin",
 * "LocalAdminLogin" or "ViewerLogin".
 */
data class UserTokenInfo(
    val userLoginType: String,
    val provider: String?,
    val id: Int,
    val orgId: Int,
    val username: String?
)
