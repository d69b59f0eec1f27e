/*
 * Fills one notification row from a NotifyInfo: it sets the unread marker and a date-time label,
 * then branches on the type string to either device-status or AI wording. The payload in data.data
 * is untyped, so the AI branch turns it back into JSON with Gson and reads it again as the needed
 * entity class. Device-status rows build singular or plural text from the payload list's size and
 * use fixed drawables. AI rows build a subtitle from string resources, let localized contents for
 * the app language replace it, and load an image from a URL. The views are ButterKnife-bound
 * lateinit fields, so they must be bound before bind runs, or access throws.
 */
package vn.com.quadeno.vcloudcam.ui.notification.adapter

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.google.gson.Gson
import com.hb.uiwidget.recyclerview.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.entity.AIFaceType
import vn.com.quadeno.vcloudcam.data.entity.BasicAINotifyData
import vn.com.quadeno.vcloudcam.data.entity.ContentFieldsNotifyData
import vn.com.quadeno.vcloudcam.data.entity.ContentNotifyData
import vn.com.quadeno.vcloudcam.data.entity.FaceNotifyData
import vn.com.quadeno.vcloudcam.data.entity.NotifyInfo
import vn.com.quadeno.vcloudcam.data.entity.NotifyType
import vn.com.quadeno.vcloudcam.data.entity.PlateNotifyData
import vn.com.quadeno.vcloudcam.utils.AppUtils

class NotificationViewHolder(itemView: View) : BaseViewHolder<NotifyInfo>(itemView) {
    /**
     * Shows the box or camera drawable for device notifications, or the image loaded from the
     * payload's imgUrl for AI ones.
     */
    @BindView(R.id.type_imgageview)
    lateinit var typeImageView: ImageView

    /**
     * Badge for connection state (disconnected or reconnected); AI rows clear it to no bitmap.
     */
    @BindView(R.id.status_imageview)
    lateinit var statusImageView: ImageView

    @BindView(R.id.title_label)
    lateinit var titleLabel: TextView

    @BindView(R.id.subtitle_label)
    lateinit var subTitleLabel: TextView

    @BindView(R.id.unread_image)
    lateinit var unreadImage: ImageView

    @BindView(R.id.datetime_label)
    lateinit var dateTimeLabel: TextView


    /**
     * Called per row; the type checks are on data.type, with null treated as an empty string.
     */
    override fun bind(data: NotifyInfo) {
        // A null readed counts as unread, so the dot is shown unless the flag is explicitly true.
        unreadImage.visibility = if (data.readed == true) View.GONE else View.VISIBLE

        val resources = itemView.resources
        // date time
        val timestamp = (data.timestamp ?: 0L) / 1000
        val sdfDate = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val sdfTime = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        val sdfTodayInYear = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val currentDate = sdfTodayInYear.format(Date())
        val strDate = sdfDate.format(Date(timestamp))
        val strTime = sdfTime.format(Date(timestamp))
        // Both patterns join with a space, e.g. "05/03/2021 14:07:09", in the device's default
        // locale.
        val showDate = "$strDate $strTime"
        dateTimeLabel.text = showDate

        // Device status is tested first; if neither check matches, only the unread marker and date
        // are updated and the other views keep what they held.
        if (AppUtils.isCameraOrHubStatusNotification(data.type ?: "")) {
            bindDeviceStatusNotification(data, resources)
        } else if (AppUtils.isAnyNotification(data.type ?: "")) {
            // The title is fixed for every AI type; bindAiNotification sets only the subtitle and
            // images.
            titleLabel.text = resources.getString(R.string.ai_notification)
            bindAiNotification(data, resources)
        }
    }

    private fun bindAiNotification(data: NotifyInfo, resources: Resources) {
        val gson = Gson()
        var subTitle = ""
        // The payload is parsed as BasicAINotifyData up front, so face and plate types also take
        // their image from that shape's imgUrl.
        var urlImage = gson.fromJson(gson.toJson(data.data), BasicAINotifyData::class.java).imgUrl
        var basicData: BasicAINotifyData
        var plateData: PlateNotifyData? = null
        var faceData: FaceNotifyData? = null

        // Each branch compares data.type with a NotifyType value; an unmatched type leaves the
        // subtitle empty unless localized contents supply one.
        if (data.type == NotifyType.AICrossing.value) {
            subTitle = resources.getString(R.string.ai_crossing_notify_title)
            basicData = gson.fromJson(gson.toJson(data.data), BasicAINotifyData::class.java)
            urlImage = basicData.imgUrl

        } else if (data.type == NotifyType.AIMotion.value) {
            subTitle = resources.getString(R.string.ai_motion_notify_title)
            basicData = gson.fromJson(gson.toJson(data.data), BasicAINotifyData::class.java)
            urlImage = basicData.imgUrl
        } else if (data.type == NotifyType.AIRestricted.value) {
            subTitle = resources.getString(R.string.ai_restricted_notify_title)
            basicData = gson.fromJson(gson.toJson(data.data), BasicAINotifyData::class.java)

            urlImage = basicData.imgUrl
        } else if (data.type == NotifyType.AIFace.value) {
            subTitle = resources.getString(R.string.ai_face_notify_title)

            faceData = gson.fromJson(gson.toJson(data.data), FaceNotifyData::class.java)
            // The generic face title stays when subType matches none of the four AIFaceType
            // values.
            if (data.subType == AIFaceType.Stranger.value) {
                subTitle = resources.getString(R.string.ai_face_stranger_title)
            } else if (data.subType == AIFaceType.InvalidShift.value) {
                subTitle = resources.getString(R.string.ai_face_invalid_shift_title)
            } else if (data.subType == AIFaceType.ForbiddenInWarehouse.value) {
                subTitle = resources.getString(R.string.ai_face_forbidden_in_warehouse_title)
            } else if (data.subType == AIFaceType.ExceedTimeInWarehouse.value) {
                subTitle = resources.getString(R.string.ai_face_exceed_time_in_warehouse_title)
                // The exceed-time resource is a format string filled with the payload's
                // forbiddenMinute.
                subTitle = String.format(subTitle, faceData.forbiddenMinute)
            }
        } else if (data.type == NotifyType.AIFaceLate.value) {
            faceData = gson.fromJson(gson.toJson(data.data), FaceNotifyData::class.java)
            // Integer division gives whole minutes, e.g. lateTime 125 gives 2.
            val lateMinute = faceData.lateTime / 60
            // Any leftover seconds round up: 125 leaves 5, so 3 minutes; 120 leaves 0 and stays 2.
            val lateMinuteRound = if (faceData.lateTime - lateMinute * 60 > 0) lateMinute + 1 else lateMinute
            subTitle = resources.getString(R.string.ai_face_late_title)
            subTitle = String.format(subTitle, lateMinuteRound)
        } else if (data.type == NotifyType.AITemperatureExcess.value) {
            faceData = gson.fromJson(gson.toJson(data.data), FaceNotifyData::class.java)
            // Whole-number check: 38.0 survives the Int round trip and is formatted as the Int 38,
            // while 37.5 does not and is passed as the Float.
            if (faceData.temperatureConfig.toInt().toFloat() == faceData.temperatureConfig) {
                subTitle = resources.getString(R.string.ai_temperature_excess_title)
                subTitle = String.format(subTitle, faceData.temperatureConfig.toInt())
            } else {
                subTitle = resources.getString(R.string.ai_temperature_excess_title)
                subTitle = String.format(subTitle, faceData.temperatureConfig)
            }

        } else if (data.type == NotifyType.AIPlate.value) {
            subTitle = resources.getString(R.string.ai_plate_notify_title)
            plateData = gson.fromJson(gson.toJson(data.data), PlateNotifyData::class.java)
        }

        // localized content for the current language overrides the subtitle
        val contents = gson.fromJson(gson.toJson(data.contents), Array<ContentNotifyData>::class.java)
        // Null contents are treated as empty. Each entry whose lang equals the app language
        // replaces the subtitle, so the last match wins.
        for (content in contents.orEmpty()) {
            if (App.instance.language == content.lang) {
                val fields =
                    gson.fromJson(gson.toJson(content.fields), Array<ContentFieldsNotifyData>::class.java)
                // Only the first field's value is used; a missing or null value keeps the current
                // subtitle.
                subTitle = fields?.firstOrNull()?.value ?: subTitle
            }
        }

        subTitleLabel.text = subTitle

        // urlImage is whatever the type branch left, which is the imgUrl read at the start for
        // face and plate types.
        App.imageHelper.loadImage(typeImageView, urlImage)
        // AI rows carry no connection badge, so any badge left from a recycled row is cleared.
        statusImageView.setImageBitmap(null)

    }

    private fun bindDeviceStatusNotification(data: NotifyInfo, resources: Resources) {
        // Only a list payload is handled; any other shape leaves title, subtitle and images as
        // they were.
        if (data.data is List<*>) {
            // Start empty, so a list payload whose type matches none of the four cases ends with
            // blank title and subtitle.
            var strTitle: String? = ""
            var strSubTitle: String? = ""
            if (data.type == NotifyType.HubDisconnected.value) {
                strTitle = resources.getString(R.string.device_disconnected)
                var strSubTitleTemp = ""
                // More than one item picks the plural format; one item or an empty list picks the
                // singular one.
                strSubTitleTemp = if ((data.data as List<*>).size > 1) {
                    resources.getString(R.string.notif_sub_disconnected_s_format)
                } else {
                    resources.getString(R.string.notif_sub_disconnected_format)
                }

                // The format gets the count and a unit word, e.g. a 3-item list fills the plural
                // format with 3 and the plural box string.
                strSubTitle = String.format(
                    strSubTitleTemp,
                    (data.data as List<*>).size,
                    if ((data.data as List<*>).size > 1) resources.getString(R.string.box_s) else resources.getString(
                        R.string.box
                    )
                )
                // The disconnected badge plus the box icon mark a hub row.
                statusImageView.setImageResource(R.drawable.ic_noti_disconnected)
                typeImageView.setImageResource(R.drawable.ic_noti_box)
            } else if (data.type == NotifyType.HubConnected.value) {
                strTitle = resources.getString(R.string.device_reconnected)
                var strSubTitleTemp = ""
                // Same size rule as the disconnect branch, using the reconnected formats.
                strSubTitleTemp = if ((data.data as List<*>).size > 1) {
                    resources.getString(R.string.notif_sub_reconnected_s_format)
                } else {
                    resources.getString(R.string.notif_sub_reconnected_format)
                }

                strSubTitle = String.format(
                    strSubTitleTemp,
                    (data.data as List<*>).size,
                    resources.getString(if ((data.data as List<*>).size > 1) R.string.box_s else R.string.box)
                )
                statusImageView.setImageResource(R.drawable.ic_noti_reconnected)
                typeImageView.setImageResource(R.drawable.ic_noti_box)
            } else if (data.type == NotifyType.CameraDisconnected.value) {
                strTitle = resources.getString(R.string.device_disconnected)
                var strSubTitleTemp = ""
                // Camera branches mirror the hub ones but use the camera unit words and icon.
                strSubTitleTemp = if ((data.data as List<*>).size > 1) {
                    resources.getString(R.string.notif_sub_disconnected_s_format)
                } else {
                    resources.getString(R.string.notif_sub_disconnected_format)
                }

                strSubTitle = String.format(
                    strSubTitleTemp,
                    (data.data as List<*>).size,
                    if ((data.data as List<*>).size > 1) resources.getString(R.string.camera_s) else resources.getString(
                        R.string.camera
                    )
                )
                statusImageView.setImageResource(R.drawable.ic_noti_disconnected)
                // The camera icon is what separates camera rows from hub rows visually.
                typeImageView.setImageResource(R.drawable.ic_noti_camera)
            } else if (data.type == NotifyType.CameraConnected.value) {
                strTitle = resources.getString(R.string.device_reconnected)
                var strSubTitleTemp = ""
                // A size above 1 selects the plural reconnected format for cameras.
                strSubTitleTemp = if ((data.data as List<*>).size > 1) {
                    resources.getString(R.string.notif_sub_reconnected_s_format)
                } else {
                    resources.getString(R.string.notif_sub_reconnected_format)
                }

                strSubTitle = String.format(
                    strSubTitleTemp,
                    (data.data as List<*>).size,
                    if ((data.data as List<*>).size > 1) resources.getString(R.string.camera_s) else resources.getString(
                        R.string.camera
                    )
                )
                statusImageView.setImageResource(R.drawable.ic_noti_reconnected)
                typeImageView.setImageResource(R.drawable.ic_noti_camera)
            }

            // Both labels are written once after the branch, so every list payload overwrites the
            // previous row's text.
            titleLabel.text = strTitle
            subTitleLabel.text = strSubTitle
        }
    }
}
