/*
 * A text field that reports a complete PIN: the length limit is read once from the
 * android:maxLength attribute in the constructor, and a text watcher added at the same time
 * compares each edited text's length with it. When the lengths match and a listener is set, the
 * whole text is handed over. Changing the input filter later does not move the trigger point,
 * because numChars is never read again from the view.
 */
package com.hb.uiwidget.pin;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText for a PIN of android:maxLength digits (6 when not set); once that many are typed, the
 * listener gets the whole entry.
 */
public class PinEntryEditText extends AppCompatEditText {

    public interface OnPinEnteredListener {
        void onPinEntered(CharSequence pin);
    }

    /**
     * Stays 6 when the view is built from code, since init then gets null attributes.
     */
    private int numChars = 6;
    private OnPinEnteredListener onPinEnteredListener;

    public PinEntryEditText(Context context) {
        super(context);
        init(null);
    }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public PinEntryEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            // The attribute is read as a plain integer, so with maxLength="4" the listener fires
            // once the fourth character is typed.
            numChars = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", numChars);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit that leaves exactly numChars characters, so deleting one
                // character and typing it again fires a second time. With no listener set, edits
                // pass silently. The live Editable is passed as the PIN.
                if (onPinEnteredListener != null && s.length() == numChars) {
                    onPinEnteredListener.onPinEntered(s);
                }
            }
        });
    }

    public void setOnPinEnteredListener(OnPinEnteredListener listener) {
        this.onPinEnteredListener = listener;
    }
}
