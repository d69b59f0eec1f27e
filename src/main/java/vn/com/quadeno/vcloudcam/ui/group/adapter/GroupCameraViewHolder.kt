/*
 * Binds one camera group as a row with a three-state group icon, an expand arrow and, when
 * expanded, one child row per camera with its own check icon. The group icon and the child icons
 * both edit the group's camerasIsSelected in place. Each edit repaints the affected icons and
 * reports the whole group to the optional listener. Views are bound through ButterKnife
 * annotations, and the playback subclass reuses them while replacing bind.
 */
package vn.com.quadeno.vcloudcam.ui.group.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import butterknife.BindView
import com.hb.uiwidget.recyclerview.BaseViewHolder
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.data.entity.CameraGroup

open class GroupCameraViewHolder(
    itemView: View,
    private val changeStateListener: OnCameraGroupChangeStateListener?,
    private val touchListener: View.OnTouchListener?
) : BaseViewHolder<CameraGroup>(itemView) {
    @BindView(R.id.text_view_name)
    lateinit var nameView: TextView
    @BindView(R.id.image_view_state)
    lateinit var stateView: ImageView
    @BindView(R.id.view_group_cameras)
    lateinit var cameraGroups: ViewGroup
    @BindView(R.id.image_view_expand)
    lateinit var expandIcon: ImageView
    @BindView(R.id.content_item)
    lateinit var contentItem: View
    @BindView(R.id.content_message)
    lateinit var contentMessage: View
    /**
     * Inflates the per-camera child rows added to cameraGroups.
     */
    private val inflater = LayoutInflater.from(itemView.context)

    override fun bind(data: CameraGroup) {

        // A group with id -10 hides the item content and shows only the message view.
        if (data.id == -10) {
            contentItem.visibility = View.GONE
            contentMessage.visibility = View.VISIBLE

        } else {
            contentItem.visibility = View.VISIBLE
            contentMessage.visibility = View.GONE

            val cameras = data.cameras
            val checkedCameras = data.camerasIsSelected
            nameView.text = data.name + " (" + cameras.size + ")"

            if (cameras.size == 0) {
                expandIcon.visibility = View.GONE
            } else {
                expandIcon.visibility = View.VISIBLE
            }

            // Reset first so a recycled holder does not keep the rotation or background of an
            // expanded group.
            expandIcon.rotation = 0f
            contentItem.setBackgroundResource(R.drawable.bkg_group_cam_unchecked)
            if (data.isExpand) {
                expandIcon.rotation = 90f
                contentItem.setBackgroundResource(R.drawable.bkg_group_cam_checked)
            }
            expandIcon.setOnTouchListener(touchListener)

            // Example: 4 cameras with 2 selected show the partial icon, 0 selected the empty icon,
            // and 4 selected the full icon.
            @DrawableRes val stateResource =
                if (checkedCameras.size == 0)
                    R.drawable.circle_radio_uncheck
                else if (checkedCameras.size < cameras.size)
                    R.drawable.circle_radio_check_any
                else
                    R.drawable.circle_radio_check_all

            stateView.setImageResource(stateResource)
            stateView.setOnTouchListener(touchListener)

            // With every camera selected a tap clears the selection; otherwise it selects all.
            // checkedCameras is the group's own camerasIsSelected, so the change lands in the
            // object passed to the listener.
            stateView.setOnClickListener { v ->
                if (checkedCameras.size == cameras.size) {
                    checkedCameras.clear()
                    stateView.setImageResource(R.drawable.circle_radio_uncheck)
                    // Repaints only the child rows already in cameraGroups; the set and the group
                    // icon were updated just above.
                    setAllChecksState(false)

                } else if (checkedCameras.size >= 1 && checkedCameras.size <= cameras.size - 1) {
                    for (camera in cameras) {
                        checkedCameras.add(camera.id!!)
                    }
                    stateView.setImageResource(R.drawable.circle_radio_check_all)
                    setAllChecksState(true)

                } else if (checkedCameras.size == 0) {
                    for (camera in cameras) {
                        checkedCameras.add(camera.id!!)
                    }
                    stateView.setImageResource(R.drawable.circle_radio_check_all)
                    setAllChecksState(true)
                }

                if (changeStateListener != null) changeStateListener.onCameraGroupStateChanged(
                    data
                )
            }

            // Child rows are built even when the group is collapsed; collapsing only hides their
            // container.
            cameraGroups.visibility = View.GONE
            if (data.isExpand) cameraGroups.visibility = View.VISIBLE

            // Clears rows left by an earlier bind of this recycled holder before adding this
            // group's rows.
            cameraGroups.removeAllViews()

            for (camera in cameras) {
                val cameraId = camera.id!!

                val view =
                    inflater.inflate(R.layout.item_view_camera_in_group, cameraGroups, false)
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
                // Toggles this camera alone, then recomputes the group icon from the new count;
                // with 3 cameras, going from 3 selected to 2 switches it from full to partial.
                imageViewState.setOnClickListener { v ->
                    if (data.camerasIsSelected.contains(cameraId)) {
                        data.camerasIsSelected.remove(cameraId)

                    } else {
                        data.camerasIsSelected.add(cameraId)
                    }

                    @DrawableRes val state =
                        if (data.camerasIsSelected.contains(cameraId))
                            R.drawable.circle_radio_check_all
                        else
                            R.drawable.circle_radio_uncheck

                    imageViewState.setImageResource(state)

                    @DrawableRes val groupDrawable =
                        if (data.camerasIsSelected.size == 0)
                            R.drawable.circle_radio_uncheck
                        else if (data.camerasIsSelected.size < cameras.size)
                            R.drawable.circle_radio_check_any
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
     * Sets every child row's icon to full or empty without touching the selection set, so callers
     * must update the set themselves.
     */
    private fun setAllChecksState(state: Boolean) {

        for (i in 0..cameraGroups.childCount - 1) {
            val itemView = cameraGroups.getChildAt(i)
            val imageViewState = itemView.findViewById<ImageView>(R.id.image_view_state)
            imageViewState.setImageResource(if (state) R.drawable.circle_radio_check_all else R.drawable.circle_radio_uncheck)
        }
    }


}
