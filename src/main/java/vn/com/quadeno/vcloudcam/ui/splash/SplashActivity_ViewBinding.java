/*
 * Binds SplashActivity's logo container, logo image, version text and build version text by id.
 * unbind releases all four.
 */
package vn.com.quadeno.vcloudcam.ui.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;

public final class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        // logoView is looked up without a cast; the other three are cast to ImageView or TextView.
        target.logoView = Utils.findRequiredView(source, R.id.view_logo_container, "field 'logoView'");
        target.logoImageView = Utils.findRequiredViewAsType(source, R.id.image_view_logo, "field 'logoImageView'", ImageView.class);
        target.versionView = Utils.findRequiredViewAsType(source, R.id.text_view_version, "field 'versionView'", TextView.class);
        target.buildVersion = Utils.findRequiredViewAsType(source, R.id.build_version, "field 'buildVersion'", TextView.class);
    }

    @Override
    public final void unbind() {
        // Clears the stored activity, then nulls each bound field so that neither the binding nor
        // the activity keeps holding the views.
        SplashActivity target = this.target;
        this.target = null;

        target.logoView = null;
        target.logoImageView = null;
        target.versionView = null;
        target.buildVersion = null;
    }
}
