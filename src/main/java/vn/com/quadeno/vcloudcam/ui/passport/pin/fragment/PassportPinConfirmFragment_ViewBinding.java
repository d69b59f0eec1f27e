/*
 * Connects the resend button of a PassportPinConfirmFragment view to the fragment's onResend
 * through a debouncing click listener, and removes that listener in unbind. The constructor needs
 * the fragment's inflated view, and the button id must be present in it or findRequiredView
 * throws.
 */
package vn.com.quadeno.vcloudcam.ui.passport.pin.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;

public final class PassportPinConfirmFragment_ViewBinding implements Unbinder {

    private PassportPinConfirmFragment target;

    private View resendButtonView;

    @UiThread
    public PassportPinConfirmFragment_ViewBinding(final PassportPinConfirmFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.button_passport_pin_resend, "method 'onResend'");
        resendButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onResend();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling the target first means the fragment is no longer referenced even while the
        // listener is being detached below.
        target = null;

        resendButtonView.setOnClickListener(null);
        resendButtonView = null;
    }
}
