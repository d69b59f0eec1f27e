/*
 * Declares no methods, so implementers take on only the type.
 */
package vn.com.quadeno.vcloudcam.ui.main.adapter

interface OnCameraClickListener
