/*
 * Marker interface with no members, giving objects a shared type.
 */
package vn.com.quadeno.vcloudcam.data.entity

interface ObjectData
