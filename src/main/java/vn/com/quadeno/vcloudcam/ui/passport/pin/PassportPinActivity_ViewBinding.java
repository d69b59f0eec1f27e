/*
 * Connects the back and confirm buttons in a PassportPinActivity view tree to the activity's
 * onGoBack and onConfirm handlers, using ButterKnife's debouncing click listeners. The constructor
 * must run on the UI thread with the inflated view. It keeps each button so that unbind can remove
 * its listener. unbind then drops the target reference, so the buttons no longer hold the activity
 * alive.
 */
package vn.com.quadeno.vcloudcam.ui.passport.pin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;

public final class PassportPinActivity_ViewBinding implements Unbinder {

    private PassportPinActivity target;

    private View backButtonView;

    private View confirmButtonView;

    @UiThread
    public PassportPinActivity_ViewBinding(final PassportPinActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no button_back, and the quoted text names this
        // binding in that error, so the layout must contain both ids.
        view = Utils.findRequiredView(source, R.id.button_back, "method 'onGoBack'");
        backButtonView = view;
        // The debouncing listener ignores a click that comes before the main thread has handled
        // the previous one, which stops a double tap from calling onGoBack twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGoBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_passport_pin_otp, "method 'onConfirm'");
        confirmButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirm();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        target = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
    }
}
