/*
 * Declares a generic interface over type D that has no members.
 */
package vn.com.quadeno.vcloudcam.ui.basic

interface BaseAdapterListener<D>
