/*
 * Binds the devices activity's list view, toolbar, loading view and error view from its layout
 * with ButterKnife. unbind clears all four and may run only once.
 */
package vn.com.quadeno.vcloudcam.ui.notification;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;

public final class DevicesActivity_ViewBinding implements Unbinder {
    private DevicesActivity target;

    @UiThread
    public DevicesActivity_ViewBinding(DevicesActivity target, View source) {
        this.target = target;

        // Fails with IllegalStateException if device_list_view is missing or is not a ListView;
        // the other three only need to exist.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.device_list_view, "field 'mListView'", ListView.class);
        target.mToolbar = Utils.findRequiredView(source, R.id.toolbar_customize, "field 'mToolbar'");
        target.mLoadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'");
        target.mErrorView = Utils.findRequiredView(source, R.id.error_view, "field 'mErrorView'");
    }

    @Override
    public void unbind() {
        DevicesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mToolbar = null;
        target.mLoadingView = null;
        target.mErrorView = null;
    }
}
