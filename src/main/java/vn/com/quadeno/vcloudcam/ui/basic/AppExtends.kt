package vn.com.quadeno.vcloudcam.ui.basic
