/*
 * Callback with one method for each of the two options of a sliding switch.
 */
package com.hb.uiwidget.slidingswitch;

public interface SlideListener {

	void onFirstOptionSelected();

	void onSecondOptionSelected();

}
