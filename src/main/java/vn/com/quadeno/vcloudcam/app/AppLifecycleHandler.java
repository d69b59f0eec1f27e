/*
 * Turns activity and memory callbacks into foreground and background events for a
 * LifecycleDelegate, tracked by a single flag. The first activity resume after start, or after a
 * UI-hidden trim, sets the flag and calls onForeground once. A TRIM_MEMORY_UI_HIDDEN trim clears
 * the flag and calls onBackground. To get both kinds of callback, the instance has to be
 * registered with the application both as activity lifecycle callbacks and as component callbacks.
 */
package vn.com.quadeno.vcloudcam.app;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Tells the delegate when the app comes back to the foreground (an activity resumes after the UI
 * was hidden) and when it goes to the background (the system reports the UI hidden).
 */
public class AppLifecycleHandler implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    private final LifecycleDelegate lifecycleDelegate;
    private boolean appInForeground = false;

    public AppLifecycleHandler(LifecycleDelegate lifecycleDelegate) {
        this.lifecycleDelegate = lifecycleDelegate;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Moving between activities resumes each one, but foreground is reported only once because
        // the flag stays set.
        if (!appInForeground) {
            appInForeground = true;
            lifecycleDelegate.onForeground();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // Other trim levels are ignored; a UI-hidden trim calls onBackground every time it
        // arrives, without checking the flag.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            appInForeground = false;
            lifecycleDelegate.onBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }
}
