package vn.com.quadeno.vcloudcam.data.entity

/**
 * The sharing record of a camera; none of its fields is read.
 */
class UserAccess
