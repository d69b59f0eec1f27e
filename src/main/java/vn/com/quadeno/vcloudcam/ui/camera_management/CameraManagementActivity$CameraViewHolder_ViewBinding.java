/*
 * Assigns seven views of a managed camera row to its holder when constructed: name, resolution,
 * model and its label, a warning icon, an arrow and a button; unbind only drops the holder
 * reference.
 */
package vn.com.quadeno.vcloudcam.ui.camera_management;

import android.widget.Button;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;

/**
 * Binds the row views of CameraManagementActivity.CameraViewHolder (the ids of its @BindView fields).
 */
public final class CameraManagementActivity$CameraViewHolder_ViewBinding implements Unbinder {
  private CameraManagementActivity.CameraViewHolder target;

  @UiThread
  public CameraManagementActivity$CameraViewHolder_ViewBinding(CameraManagementActivity.CameraViewHolder target, View source) {
    this.target = target;

    // The button_select view lands in changeNameButton and must be a Button.
    target.changeNameButton = Utils.findRequiredViewAsType(source, R.id.button_select, "field 'changeNameButton'", Button.class);
    // The arrow and resolution_icon_invalid are bound as plain Views, so their ids may point at
    // any widget; the other lookups must match their declared types or they throw.
    target.arrowRightButton = Utils.findRequiredView(source, R.id.button_arrow_right, "field 'arrowRightButton'");
    target.nameView = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'nameView'", TextView.class);
    target.resolutionIconInvalid = Utils.findRequiredView(source, R.id.resolution_icon_invalid, "field 'resolutionIconInvalid'");
    target.resolutionView = Utils.findRequiredViewAsType(source, R.id.text_resolution, "field 'resolutionView'", TextView.class);
    target.modelView = Utils.findRequiredViewAsType(source, R.id.text_model, "field 'modelView'", TextView.class);
    target.labelModelView = Utils.findRequiredViewAsType(source, R.id.label_model, "field 'labelModelView'", TextView.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
