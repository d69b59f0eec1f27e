package com.hb.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Utility methods for working with keyboard.
 */
public final class KeyboardUtils {

    /**
     * Hides the soft keyboard if it is visible.
     */
    public static void hideKeyboardFromActivity(Activity activity) {
        // With no focused view, a fresh View stands in, so getWindowToken() is never called on
        // null.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard even if it was shown explicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboardFromView(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Makes every view in the hierarchy except text fields hide the keyboard when touched.
     */
    public static void setupHideKeyboardOnTouch(final View view) {

        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            // This replaces any touch listener the view already had.
            view.setOnTouchListener((v, event) -> onTouchHideKeyboard(view, v, event));
        }

        // If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            // Only children present now are covered; views added later get no listener.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupHideKeyboardOnTouch(innerView);
            }
        }
    }

    private static boolean onTouchHideKeyboard(View view, View v, MotionEvent event) {
        // Always close the keyboard when clicking the other views
        hideKeyboardFromView(view);
        // Returning false leaves the touch unconsumed, so clicks and scrolling still reach the
        // view.
        return false;
    }

    /**
     * Focuses the given field and shows the soft keyboard for it.
     */
    public static void showKeyboard(EditText editText, Context context){
        // The field must be focusable before requestFocus can succeed, and showSoftInput needs it
        // focused.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
