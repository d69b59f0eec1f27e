/*
 * Binds a PassportPinOptionsFragment to its view. It stores the logo ImageView directly in the
 * fragment's field and routes the SMS and email buttons to onPinSMS and onPinEmail through
 * debouncing listeners. The two buttons are kept here only so that unbind can detach their
 * listeners.
 */
package vn.com.quadeno.vcloudcam.ui.passport.pin.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;

public final class PassportPinOptionsFragment_ViewBinding implements Unbinder {

    private PassportPinOptionsFragment target;

    private View smsButtonView;

    private View emailButtonView;

    @UiThread
    public PassportPinOptionsFragment_ViewBinding(final PassportPinOptionsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the view is missing or is not an ImageView, so
        // logoImageView is non-null once the constructor returns.
        target.logoImageView = Utils.findRequiredViewAsType(source, R.id.image_view_logo, "field 'logoImageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.button_passport_pin_sms, "method 'onPinSMS'");
        smsButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPinSMS();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_passport_pin_email, "method 'onPinEmail'");
        emailButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPinEmail();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unlike the button listeners, logoImageView is not cleared here, so the fragment keeps
        // that view reference after unbind.
        target = null;

        smsButtonView.setOnClickListener(null);
        smsButtonView = null;
        emailButtonView.setOnClickListener(null);
        emailButtonView = null;
    }
}
