/*
 * Assigns six views of a local camera row to its holder when constructed: arrow, name, model and
 * its label, resolution, and the add button; unbind drops only the holder reference.
 */
package vn.com.quadeno.vcloudcam.ui.localcamera;

import android.widget.Button;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;

/**
 * Binds the row views of LocalCameraActivity.LocalCameraViewHolder (the ids of its @BindView fields).
 */
public final class LocalCameraActivity$LocalCameraViewHolder_ViewBinding implements Unbinder {
  private LocalCameraActivity.LocalCameraViewHolder target;

  @UiThread
  public LocalCameraActivity$LocalCameraViewHolder_ViewBinding(LocalCameraActivity.LocalCameraViewHolder target, View source) {
    this.target = target;

    // The arrow is bound as a plain View; every other lookup also checks the widget type and
    // throws on a mismatch or a missing id.
    target.arrowRightButton = Utils.findRequiredView(source, R.id.button_arrow_right, "field 'arrowRightButton'");
    target.nameView = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'nameView'", TextView.class);
    target.modelView = Utils.findRequiredViewAsType(source, R.id.text_model, "field 'modelView'", TextView.class);
    target.labelModelView = Utils.findRequiredViewAsType(source, R.id.label_model, "field 'labelModelView'", TextView.class);
    target.resolutionView = Utils.findRequiredViewAsType(source, R.id.text_resolution, "field 'resolutionView'", TextView.class);
    // button_select is the same id the camera management rows bind as their change-name button;
    // here it becomes addButton.
    target.addButton = Utils.findRequiredViewAsType(source, R.id.button_select, "field 'addButton'", Button.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
