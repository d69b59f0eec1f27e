/*
 * Declares an abstract class with no fields or methods, so it carries no behavior.
 */
package vn.com.quadeno.vcloudcam.ui.main;

public abstract class MainUiHelper {
}
