/*
 * Lists the AI face-alert kinds, each paired with its string value.
 */
package vn.com.quadeno.vcloudcam.data.entity

enum class AIFaceType(val value: String) {
    Stranger("stranger"),
    InvalidShift("invalid_privilege"),
    ExceedTimeInWarehouse("instore"),
    ForbiddenInWarehouse("invalid_location")
}
