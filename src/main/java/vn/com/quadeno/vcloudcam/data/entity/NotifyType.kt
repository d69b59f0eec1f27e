/*
 * Lists notification kinds, each with the lowercase string it stands for. Constant names never
 * equal these strings, so text must be matched on value: valueOf("hub_disconnected") throws, while
 * a search on value finds HubDisconnected.
 */
package vn.com.quadeno.vcloudcam.data.entity

enum class NotifyType(val value: String) {
    /**
     * The first four kinds cover hubs and cameras connecting or disconnecting.
     */
    HubDisconnected("hub_disconnected"),
    HubConnected("hub_connected"),
    CameraDisconnected("camera_disconnected"),
    CameraConnected("camera_connected"),
    /**
     * From here on every value starts with "ai_".
     */
    AIMotion("ai_motion"),
    AICrossing("ai_crossing"),
    AIFall("ai_fall"),
    AIRestricted("ai_restricted"),
    /**
     * The name and the value differ here: AIFace carries "ai_face_stranger", not "ai_face".
     */
    AIFace("ai_face_stranger"),
    AIFaceLate("ai_face_late"),
    AITemperatureExcess("ai_temperature_excess"),
    AIPlate("ai_plate"),
    AIFaceEmployee("ai_face_employee"),
    AIEmployeeTerminated("ai_employee_terminated"),
    AIBtmStranger("ai_btm_stranger"),
    AIBtmInstore("ai_btm_instore"),
    AIBtmInvalidPrivilege("ai_btm_invalid_privilege"),
    AIBtmInvalidLocation("ai_btm_invalid_location"),
    AIFaceBlackList("ai_face_blacklist"),
    AIFaceWhiteList("ai_face_whitelist"),
    AIFaceVip("ai_face_vip"),
    AIViolationRlcCar("ai_violation_rlc_car"),
    AIViolationRlcBike("ai_violation_rlc_bike"),
    AIViolationWldCar("ai_violation_wld_car"),
    AIViolationWldBike("ai_violation_wld_bike"),
    AIViolationWh("ai_violation_wh"),
    AIAbnormalSmoking("ai_abnormal_smoking"),
    AIAbnormalBlackBag("ai_abnormal_blackbag"),
    AIAbnormalBlouse("ai_abnormal_blouse"),
    AIAbnormalCrosslane("ai_abnormal_crosslane"),
    AIAbnormalPPE("ai_abnormal_ppe"),
    AIAbnormalFire("ai_abnormal_fire")
}
