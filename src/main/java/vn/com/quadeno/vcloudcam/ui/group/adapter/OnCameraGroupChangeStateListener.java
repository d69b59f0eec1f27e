package vn.com.quadeno.vcloudcam.ui.group.adapter;

import vn.com.quadeno.vcloudcam.data.entity.CameraGroup;

/**
 * Interface dùng để call back khi trạng thái của các camera group thay đổi.
 * */
public interface OnCameraGroupChangeStateListener {

    /**
     * Được gọi khi danh sách camera group thay đổi.
     * */
    void onCameraGroupsChanged();

    /**
     * Được gọi khi bất cứ 1 CameraGroup thay đổi state.
     * */
    void onCameraGroupStateChanged(CameraGroup cameraGroup);

    /**
     * Trả về trạng thái của UI có được phép select camera group hay không?
     * */
    boolean isCameraGroupSelectable();

}
