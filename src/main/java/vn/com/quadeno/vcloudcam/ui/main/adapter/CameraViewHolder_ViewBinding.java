/*
 * Binds a camera-grid view holder to its layout with ButterKnife. The constructor looks up
 * thirty-six camera item containers in the source view and stores the ones it finds in the
 * holder's allItemViews array. unbind releases that array. Each binding serves one holder:
 * construct it first, then unbind at most once.
 */
package vn.com.quadeno.vcloudcam.ui.main.adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;

public final class CameraViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private CameraViewHolder target;

    /**
     * Must run on the main thread, because it reads views from the source view hierarchy.
     */
    @UiThread
    public CameraViewHolder_ViewBinding(CameraViewHolder target, View source) {
        this.target = target;

        // Unlike findRequiredView, a missing id does not throw here: arrayFilteringNull drops the
        // nulls from findViewById. A layout holding only vg_camera_1 to vg_camera_4 yields an
        // array of length four in id order. An index into allItemViews matches a camera slot only
        // while every lower id is present.
        target.allItemViews = Utils.arrayFilteringNull(new View[]{
                source.findViewById(R.id.vg_camera_1),
                source.findViewById(R.id.vg_camera_2),
                source.findViewById(R.id.vg_camera_3),
                source.findViewById(R.id.vg_camera_4),
                source.findViewById(R.id.vg_camera_5),
                source.findViewById(R.id.vg_camera_6),
                source.findViewById(R.id.vg_camera_7),
                source.findViewById(R.id.vg_camera_8),
                source.findViewById(R.id.vg_camera_9),
                source.findViewById(R.id.vg_camera_10),
                source.findViewById(R.id.vg_camera_11),
                source.findViewById(R.id.vg_camera_12),
                source.findViewById(R.id.vg_camera_13),
                source.findViewById(R.id.vg_camera_14),
                source.findViewById(R.id.vg_camera_15),
                source.findViewById(R.id.vg_camera_16),
                source.findViewById(R.id.vg_camera_17),
                source.findViewById(R.id.vg_camera_18),
                source.findViewById(R.id.vg_camera_19),
                source.findViewById(R.id.vg_camera_20),
                source.findViewById(R.id.vg_camera_21),
                source.findViewById(R.id.vg_camera_22),
                source.findViewById(R.id.vg_camera_23),
                source.findViewById(R.id.vg_camera_24),
                source.findViewById(R.id.vg_camera_25),
                source.findViewById(R.id.vg_camera_26),
                source.findViewById(R.id.vg_camera_27),
                source.findViewById(R.id.vg_camera_28),
                source.findViewById(R.id.vg_camera_29),
                source.findViewById(R.id.vg_camera_30),
                source.findViewById(R.id.vg_camera_31),
                source.findViewById(R.id.vg_camera_32),
                source.findViewById(R.id.vg_camera_33),
                source.findViewById(R.id.vg_camera_34),
                source.findViewById(R.id.vg_camera_35),
                source.findViewById(R.id.vg_camera_36)
        });
    }

    @Override
    public void unbind() {
        CameraViewHolder target = this.target;
        // The guard makes a repeated unbind fail at once instead of passing unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the holder's field, so any later call hits the guard above.
        this.target = null;

        // Drops the holder's reference to the item views, so they can be collected along with the
        // layout.
        target.allItemViews = null;
    }
}
