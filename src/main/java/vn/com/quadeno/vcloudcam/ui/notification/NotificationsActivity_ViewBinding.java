/*
 * Binds the notifications activity on top of its base drawer-screen binding, adding the toolbar
 * and the empty-state layout.
 */
package vn.com.quadeno.vcloudcam.ui.notification;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;
import vn.com.quadeno.vcloudcam.ui.base.BaseDrawerLceSRActivity_ViewBinding;

public final class NotificationsActivity_ViewBinding extends BaseDrawerLceSRActivity_ViewBinding {
    private NotificationsActivity target5;

    @UiThread
    public NotificationsActivity_ViewBinding(NotificationsActivity target, View source) {
        // super binds the base screen's views first; target5 keeps this class's own reference to
        // the activity.
        super(target, source);
        this.target5 = target;

        target.mToolbar = Utils.findRequiredView(source, R.id.toolbar_customize, "field 'mToolbar'");
        target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    }
}
