/*
 * Binds the device row holder's nameLabel to the name_label TextView in its row view, and clears
 * it on unbind. findRequiredViewAsType throws if the id is missing or is not a TextView.
 */
package vn.com.quadeno.vcloudcam.ui.notification;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;

public final class DeviceViewHolder_ViewBinding implements Unbinder {
    private DeviceViewHolder target;

    @UiThread
    public DeviceViewHolder_ViewBinding(DeviceViewHolder target, View source) {
        this.target = target;

        target.nameLabel = Utils.findRequiredViewAsType(source, R.id.name_label, "field 'nameLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        DeviceViewHolder target = this.target;
        // A second unbind throws here, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameLabel = null;
    }
}
