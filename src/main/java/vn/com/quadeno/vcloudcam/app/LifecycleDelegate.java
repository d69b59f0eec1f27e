/*
 * Declares callbacks for the application entering the foreground and the background.
 */
package vn.com.quadeno.vcloudcam.app;

public interface LifecycleDelegate {
    void onForeground();
    void onBackground();
}
