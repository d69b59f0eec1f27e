/*
 * Binds one camera group for playback, where at most one camera in the group may be selected at a
 * time. It reuses the views bound by GroupCameraViewHolder but replaces bind entirely. It rebuilds
 * one row per camera and wires each row's icon to reduce the group's selection to that camera. The
 * group icon shows only none or all, is half-transparent and gets no click handler here. Every
 * change is written into the group's camerasIsSelected and reported to the listener.
 */
package vn.com.quadeno.vcloudcam.ui.group.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.data.entity.CameraGroup

/**
 * Tạo holder riêng cho playback để đáp ứng select 1 camera tại 1 thời điểm
 */
class GroupCameraPlaybackViewHolder constructor(
    itemView: View,
    private val changeStateListener: OnCameraGroupChangeStateListener?,
    private val touchListener: View.OnTouchListener
) : GroupCameraViewHolder(itemView, changeStateListener, touchListener) {

    private val inflater = LayoutInflater.from(itemView.context)

    override fun bind(data: CameraGroup) {

        // A group with id -10 hides the item content and shows the message view; nothing else is
        // bound for it.
        if (data.id == -10) {
            contentItem.visibility = View.GONE
            contentMessage.visibility = View.VISIBLE

        } else {
            contentItem.visibility = View.VISIBLE
            contentMessage.visibility = View.GONE

            val cameras = data.cameras
            val checkedCameras = data.camerasIsSelected
            nameView.text = data.name + " (" + cameras.size + ")"

            // Rotation and background are reset before the expanded case applies, since a recycled
            // holder may still show the previous group's state.
            expandIcon.rotation = 0f
            if (cameras.size == 0) {
                expandIcon.visibility = View.GONE
            } else {
                expandIcon.visibility = View.VISIBLE
            }
            expandIcon.setOnTouchListener(touchListener)
            contentItem.setBackgroundResource(R.drawable.bkg_group_cam_unchecked)
            if (data.isExpand) {
                expandIcon.rotation = 90f
                contentItem.setBackgroundResource(R.drawable.bkg_group_cam_checked)
            }

            // Under single selection a non-empty set holds one camera, so any selection shows the
            // full-check icon.
            @DrawableRes val stateResource =
                if (checkedCameras.size == 0)
                    R.drawable.circle_radio_uncheck
                else
                    R.drawable.circle_radio_check_all

            stateView.setImageResource(stateResource)
            stateView.setOnTouchListener(touchListener)
            // the group toggle is only shown as a status here, it has no click action
            stateView.alpha = 0.5f

            cameraGroups.visibility = View.GONE
            if (data.isExpand) {
                cameraGroups.visibility = View.VISIBLE
            }
            // Rows are rebuilt on every bind so icons and clicks from an earlier group cannot
            // linger.
            cameraGroups.removeAllViews()

            for (camera in cameras) {
                val cameraId = camera.id!!

                val view =
                    inflater.inflate(R.layout.item_view_camera_in_group, cameraGroups, false)

                // set id for check state
                view.id = cameraId

                val textViewName = view.findViewById<TextView>(R.id.text_view_name)
                val imageViewState = view.findViewById<ImageView>(R.id.image_view_state)

                imageViewState.setImageResource(
                    if (checkedCameras.contains(cameraId))
                        R.drawable.circle_radio_check_all
                    else
                        R.drawable.circle_radio_uncheck
                )
                textViewName.text = camera.name
                cameraGroups.addView(view)

                // touch
                imageViewState.setOnTouchListener(touchListener)

                // Example: cameras 5, 7 and 9 with 7 selected; tapping 9 strips the set to just 9,
                // which is empty, then adds 9, giving [9]. Tapping 9 again leaves [9], finds it
                // and removes it, so nothing is selected.
                imageViewState.setOnClickListener { v ->
                    val camId = cameraId.toInt()

                    // keep at most this camera selected
                    data.camerasIsSelected.removeAll { it != camId }

                    if (data.camerasIsSelected.contains(camId)) {
                        data.camerasIsSelected.remove(camId)

                    } else {
                        data.camerasIsSelected.add(camId)
                    }

                    // Repaints every row, because the row of the camera selected before this tap
                    // must be cleared too.
                    updateCheckStates(data, camId)

                    @DrawableRes val groupDrawable =
                        if (data.camerasIsSelected.size == 0)
                            R.drawable.circle_radio_uncheck
                        else
                            R.drawable.circle_radio_check_all
                    stateView.setImageResource(groupDrawable)

                    if (changeStateListener != null) changeStateListener.onCameraGroupStateChanged(
                        data
                    )
                }

            }
        }
    }

    /**
     * Marks only the row whose view id equals camId, and only while camId is still selected; every
     * other row shows unchecked. Relies on bind having set each row's id to its camera id.
     */
    private fun updateCheckStates(data: CameraGroup, camId: Int) {
        for (i in 0..cameraGroups.childCount - 1) {
            val itemView = cameraGroups.getChildAt(i)

            val imageViewState = itemView.findViewById<ImageView>(R.id.image_view_state)
            @DrawableRes val itemDrawable =
                if (itemView.id == camId && data.camerasIsSelected.contains(camId))
                    R.drawable.circle_radio_check_all
                else
                    R.drawable.circle_radio_uncheck
            imageViewState.setImageResource(itemDrawable)
        }
    }
}
