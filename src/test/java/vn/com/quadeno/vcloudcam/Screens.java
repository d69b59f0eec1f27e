package vn.com.quadeno.vcloudcam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import com.google.firebase.FirebaseApp;
import com.ncorti.slidetoact.SlideToActView;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import stubs.server.BackendStub;
import timber.log.Timber;
import vn.com.quadeno.vcloudcam.ui.main.MainActivity;
import vn.com.quadeno.vcloudcam.ui.splash.SplashActivity;

/**
 * Runs the app the way a user does: the back-end stand-in on this machine, the launcher intent,
 * and each screen that the shown one opens.
 */
public final class Screens {
    private static BackendStub backend;

    private Screens() {}

    /** Starts the back-end stand-in once and points the app's hosts at it (before App starts). */
    public static synchronized BackendStub backend() {
        if (backend == null) {
            try {
                backend = BackendStub.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("vcloudcam.api", backend.baseUrl());
            System.setProperty("vcloudcam.face", backend.baseUrl() + "/ai-repo");
        }
        return backend;
    }

    /** Lets the main looper and the app's background work run for a while. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * The launcher activity, from the launcher intent. Android starts the manifest's
     * FirebaseInitProvider with the process; Robolectric leaves that to the test.
     */
    public static Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app);
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        settle();
        return follow(splash);
    }

    /** Opens, one after another, the screens that {@code from} starts; returns the last one. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) {
        Activity top = from;
        Intent next;
        while ((next = shadowOf(top).getNextStartedActivity()) != null && next.getComponent() != null) {
            try {
                Class<? extends Activity> type =
                        (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                top = Robolectric.buildActivity(type, next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            settle();
        }
        return top;
    }

    /** The live screen once its first page's tiles are shown: the camera list takes a while longer on a busy machine. */
    public static MainActivity live(Activity screen) {
        MainActivity main = (MainActivity) screen;
        for (int tries = 0; tries < 10 && (main.getMAdapter() == null || main.getMAdapter().getCurrentSelection().isEmpty()); tries++) {
            settle();
        }
        // A later load of the camera list (the screen asks on create and on resume) brings a new adapter: wait until it stays.
        for (int tries = 0; tries < 5; tries++) {
            Object shown = main.getMAdapter();
            settle();
            if (shown == main.getMAdapter()) break;
        }
        return main;
    }

    /** Presses Playback on the live screen until it starts the playback screen: a press can land before the camera list. */
    public static void pressPlayback(Activity main) {
        for (int tries = 0; tries < 5 && shadowOf(main).peekNextStartedActivity() == null; tries++) {
            main.findViewById(R.id.button_playback).performClick();
            settle();
        }
    }

    /** The messages that the app logs through Timber from now on, until {@code Timber.uprootAll()}. */
    public static List<String> log() {
        List<String> log = new ArrayList<>();
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                log.add(message);
            }
        });
        return log;
    }

    /** From the welcome screen: the user-name login, its fields, and the slide that sends them. */
    public static Activity login(Activity welcome, String user, String password) {
        welcome.findViewById(R.id.button_shared).performClick();
        Activity passport = follow(welcome);
        ((EditText) passport.findViewById(R.id.passport_username)).setText(user);
        ((EditText) passport.findViewById(R.id.passport_password)).setText(password);
        SlideToActView slide = passport.findViewById(R.id.slide_to_act_view);
        slide.getOnSlideCompleteListener().onSlideComplete(slide);
        settle();
        return follow(passport);
    }
}
