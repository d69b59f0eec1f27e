/*
 * Callback with one method, show, which takes no arguments and returns nothing.
 */
package com.hb.lib.ui;

public interface OnScreenShowedListener {
    void show();
}
