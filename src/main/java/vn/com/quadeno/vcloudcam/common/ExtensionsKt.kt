package vn.com.quadeno.vcloudcam.common
