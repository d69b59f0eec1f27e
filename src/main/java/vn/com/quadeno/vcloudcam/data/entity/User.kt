package vn.com.quadeno.vcloudcam.data.entity

/**
 * The owner object the server nests in groups and hubs; none of its fields is read.
 */
class User
