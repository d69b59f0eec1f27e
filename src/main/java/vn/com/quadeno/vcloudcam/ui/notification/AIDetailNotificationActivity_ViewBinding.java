/*
 * Binds the AI detail notification activity's fields to views in its layout with ButterKnife. The
 * constructor resolves thirty view ids from the source view and assigns each one to a field of the
 * activity. unbind later clears the same thirty fields. Loading, content and error containers come
 * first, then the image panes, then label rows paired with their text views. Each binding object
 * serves one activity: unbind may run once, and afterwards the activity's view fields are null.
 */
package vn.com.quadeno.vcloudcam.ui.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;

public final class AIDetailNotificationActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind to mark the binding as spent.
     */
    private AIDetailNotificationActivity target;

    @UiThread
    public AIDetailNotificationActivity_ViewBinding(AIDetailNotificationActivity target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException when the id is absent from the layout,
        // naming the field, e.g. "field 'mToolbar'". A layout missing any of these ids therefore
        // fails during construction instead of leaving a null field.
        target.mToolbar = Utils.findRequiredView(source, R.id.toolbar_customize, "field 'mToolbar'");
        target.mLoadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'");
        target.mContentView = Utils.findRequiredView(source, R.id.content_view, "field 'mContentView'");
        target.mErrorView = Utils.findRequiredView(source, R.id.error_view, "field 'mErrorView'");
        // findRequiredViewAsType also casts the view to ImageView and throws if it finds a view of
        // another type; the description string goes into that error message.
        target.aiImage = Utils.findRequiredViewAsType(source, R.id.image_url, "field 'aiImage'", ImageView.class);
        // Each row is bound twice: the container as a plain View, and the widget inside it as a
        // typed field, e.g. detailImageView beside aiImage, or faceNameView beside faceName.
        target.detailImageView = Utils.findRequiredView(source, R.id.detail_image_view, "field 'detailImageView'");
        target.detectedImageView = Utils.findRequiredView(source, R.id.detect_image_view, "field 'detectedImageView'");
        target.detectedImageUrl = Utils.findRequiredViewAsType(source, R.id.detect_image_url, "field 'detectedImageUrl'", ImageView.class);
        target.orgImageView = Utils.findRequiredView(source, R.id.org_image_view, "field 'orgImageView'");
        target.orgImageUrl = Utils.findRequiredViewAsType(source, R.id.org_image_url, "field 'orgImageUrl'", ImageView.class);
        target.displayTime = Utils.findRequiredViewAsType(source, R.id.display_time, "field 'displayTime'", TextView.class);
        target.cameraNameView = Utils.findRequiredView(source, R.id.camera_name_view, "field 'cameraNameView'");
        target.cameraName = Utils.findRequiredViewAsType(source, R.id.camera_name, "field 'cameraName'", TextView.class);
        target.locationView = Utils.findRequiredView(source, R.id.location_view, "field 'locationView'");
        target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
        target.faceIdView = Utils.findRequiredView(source, R.id.face_id_view, "field 'faceIdView'");
        target.faceId = Utils.findRequiredViewAsType(source, R.id.face_id, "field 'faceId'", TextView.class);
        target.faceNameView = Utils.findRequiredView(source, R.id.face_name_view, "field 'faceNameView'");
        target.faceName = Utils.findRequiredViewAsType(source, R.id.face_name, "field 'faceName'", TextView.class);
        target.faceDepartmentView = Utils.findRequiredView(source, R.id.face_department_view, "field 'faceDepartmentView'");
        target.faceDepartment = Utils.findRequiredViewAsType(source, R.id.face_department, "field 'faceDepartment'", TextView.class);
        target.temperatureView = Utils.findRequiredView(source, R.id.temperature_view, "field 'temperatureView'");
        target.temperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'temperature'", TextView.class);
        target.tagView = Utils.findRequiredView(source, R.id.tag_view, "field 'tagView'");
        target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
        target.licensePlateView = Utils.findRequiredView(source, R.id.license_plate_view, "field 'licensePlateView'");
        target.licensePlate = Utils.findRequiredViewAsType(source, R.id.license_plate, "field 'licensePlate'", TextView.class);
        target.noteView = Utils.findRequiredView(source, R.id.note_view, "field 'noteView'");
        target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
        // btnPlayback is bound as a plain View; this binding attaches no click listener to it.
        target.btnPlayback = Utils.findRequiredView(source, R.id.btnPlayback, "field 'btnPlayback'");
    }

    @Override
    public void unbind() {
        AIDetailNotificationActivity target = this.target;
        // A second unbind throws, because the target reference is the only state that marks the
        // binding as live.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a later call hits the guard above.
        this.target = null;

        // Nulls every bound field in the same order the constructor set them. The layout's views
        // can then be collected once nothing else holds them. The activity must not read these
        // fields after unbind.
        target.mToolbar = null;
        target.mLoadingView = null;
        target.mContentView = null;
        target.mErrorView = null;
        target.aiImage = null;
        target.detailImageView = null;
        target.detectedImageView = null;
        target.detectedImageUrl = null;
        target.orgImageView = null;
        target.orgImageUrl = null;
        target.displayTime = null;
        target.cameraNameView = null;
        target.cameraName = null;
        target.locationView = null;
        target.location = null;
        target.faceIdView = null;
        target.faceId = null;
        target.faceNameView = null;
        target.faceName = null;
        target.faceDepartmentView = null;
        target.faceDepartment = null;
        target.temperatureView = null;
        target.temperature = null;
        target.tagView = null;
        target.tag = null;
        target.licensePlateView = null;
        target.licensePlate = null;
        target.noteView = null;
        target.note = null;
        target.btnPlayback = null;
    }
}
