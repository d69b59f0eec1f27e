/*
 * Robolectric tests that drive the app's camera screens the way a user would, from signing in
 * through the drawer and Settings to the camera list, the edit screen, delete, and the fisheye
 * player. Every navigating helper performs a click, runs Screens.settle, then returns whatever
 * Screens.follow yields, so each step hands the next screen to the next call. The helpers are
 * static and package-visible, and the face registration test reuses them. The edit and encoder
 * tests read the camera's JSON through api before changing it and PUT it back in a finally block,
 * so a failed assertion does not leave the backend altered for later tests.
 */
package vn.com.quadeno.vcloudcam.cameras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.navigation.NavigationView;
import io.hypertrack.android_scheduler.SmartScheduler;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import tv.velvotix.ijk.media.impl.widget.media.IjkVideoView;
import vn.com.quadeno.vcloudcam.R;
import vn.com.quadeno.vcloudcam.Screens;
import vn.com.quadeno.vcloudcam.app.App;
import vn.com.quadeno.vcloudcam.ui.account.settings.SettingActivity;
import vn.com.quadeno.vcloudcam.ui.basic.fisheye.FishEyeActivity;
import vn.com.quadeno.vcloudcam.ui.camera_management.CameraManagementActivity;
import vn.com.quadeno.vcloudcam.ui.camera_management.update_camera.UpdateCameraActivity;
import vn.com.quadeno.vcloudcam.ui.web.WebActivity;

/** Cameras from Settings: the list, editing (stream check, ONVIF encoder settings), deleting. */
@RunWith(RobolectricTestRunner.class)
public class CameraManagementTest {

    @BeforeClass
    public static void backend() {
        // Runs once before any test in the class. api later builds its URLs from
        // Screens.backend().baseUrl().
        Screens.backend();
    }

    static Activity drawer(Activity from, int item) {
        Intent stray;
        // Each getNextStartedActivity call removes one queued intent, so this empty loop drains
        // what earlier steps left behind; otherwise follow could pick up a stale intent instead of
        // the one the menu item starts.
        while ((stray = shadowOf(from).getNextStartedActivity()) != null) { }
        NavigationView nav = from.findViewById(R.id.nav_view);
        // Fails early if the signed-in user's menu hides the item, before the action is performed.
        assertTrue(nav.getMenu().findItem(item).isVisible());
        nav.getMenu().performIdentifierAction(item, 0);
        Screens.settle();
        return Screens.follow(from);
    }

    static Activity click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        Screens.settle();
        return Screens.follow(screen);
    }

    /**
     * Measures and lays the list out at exactly 1080 px wide and the given height, because the
     * RecyclerView only creates view holders for rows that fit in its laid-out area; a 40000 px
     * height makes holders exist for every row that fits.
     */
    static RecyclerView list(Activity screen, int height) {
        RecyclerView rv = screen.findViewById(R.id.recyclerview_list_items);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, height);
        return rv;
    }

    /** The texts of each row of the screen's list, one string a row. */
    static List<String> rows(Activity screen) {
        RecyclerView rv = list(screen, 40000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            // A row without a holder, such as one beyond the laid-out height, becomes "" so list
            // indexes still match adapter positions. Texts are joined in depth-first order, e.g.
            // "Lobby|1080p|Box|Box HQ".
            out.add(h == null ? "" : String.join("|", texts(h.itemView, new ArrayList<>())));
        }
        return out;
    }

    static int rowWith(Activity screen, String text) {
        List<String> rows = rows(screen);
        // Matches by substring and returns the first hit, so "Back door" would also match a row
        // reading "Back door 2" if it came first.
        for (int i = 0; i < rows.size(); i++) if (rows.get(i).contains(text)) return i;
        throw new AssertionError(text + " not in " + rows);
    }

    static Activity openRow(Activity screen, int position) {
        // The holder must exist, so the position has to fall within the 40000 px layout or this
        // throws a NullPointerException.
        list(screen, 40000).findViewHolderForAdapterPosition(position).itemView.performClick();
        Screens.settle();
        return Screens.follow(screen);
    }

    static List<String> texts(View v, List<String> out) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return out;
        // EditText is a TextView, so typed field contents are collected too; empty texts are left
        // out.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    static Dialog dialog() {
        // Returns the most recently shown dialog, so the dialog a caller means must have been
        // opened just before.
        return ShadowDialog.getLatestDialog();
    }

    static List<String> dialogTexts() {
        // Walks the window's decor view, so title, message and button labels all end up in one
        // list.
        return texts(dialog().getWindow().getDecorView(), new ArrayList<>());
    }

    static void inDialog(int id) {
        dialog().findViewById(id).performClick();
        Screens.settle();
    }

    /** The launcher's first screen (the welcome screen), once the start has finished its work. */
    static Activity start() {
        Activity welcome = Screens.launch();
        // Follows at most 10 screens until the welcome button exists; if it never appears, the
        // last screen is returned and the caller fails on a null view later.
        for (int i = 0; i < 10 && welcome.findViewById(R.id.button_google) == null; i++) {
            Screens.settle();
            welcome = Screens.follow(welcome);
        }
        return welcome;
    }

    /** SSO login (the super admin): the page the welcome button opens, its form posted, the redirect. */
    static Activity sso(String user, String password) throws Exception {
        Activity welcome = start();
        welcome.findViewById(R.id.button_google).performClick();
        // Robolectric does not start the web screen by itself, so the started intent is taken and
        // the web activity is built from it by hand.
        ShadowActivity.IntentForResult open = shadowOf(welcome).getNextStartedActivityForResult();
        Activity web = Robolectric.buildActivity(WebActivity.class, open.intent).setup().get();
        Screens.settle();
        WebView page = web.findViewById(R.id.webview);
        HttpURLConnection c = (HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl()).openConnection();
        // Redirects are not followed, so the Location header of the form's response can be read
        // directly.
        c.setInstanceFollowRedirects(false);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(("username=" + user + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        // Reading the header sends the POST. Its Location URL is then handed to the page's
        // WebViewClient as if the page had started loading it, which is what makes the web
        // activity set its result.
        shadowOf(page).getWebViewClient().onPageStarted(page, c.getHeaderField("Location"), null);
        // The web activity's result code and intent are passed back to the welcome screen by hand,
        // standing in for the framework's result delivery.
        shadowOf(welcome).receiveResult(open.intent, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        Screens.settle();
        return Screens.follow(welcome);
    }

    /** A call to the stand-in with the signed-in user's token, to read (or put back) its state. */
    static String api(String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Screens.backend().baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        // The token comes from the app object, so this works only after a sign-in has stored it.
        c.setRequestProperty("Authorization", "Bearer " + ((App) RuntimeEnvironment.getApplication()).getToken2());
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        // For status 400 and above the error stream is read, so callers get the response body as a
        // string instead of an exception.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static Activity cameras(Activity main) {
        // Settings is reached through the drawer, then its camera item; the class is asserted at
        // each step so a wrong screen fails where it happens.
        Activity settings = drawer(main, R.id.menu_setting);
        assertEquals(SettingActivity.class, settings.getClass());
        Activity cameras = click(settings, R.id.camera_setting);
        assertEquals(CameraManagementActivity.class, cameras.getClass());
        return cameras;
    }

    @Test
    public void cameraListShowsTheCamerasWithResolutionAndBox() {
        Activity cameras = cameras(Screens.login(start(), "quadeno.localadmin", "Local@1234"));
        List<String> rows = rows(cameras);
        // The three values must sit next to each other in the joined row text, i.e. adjacent in
        // depth-first view order. rows.toString() is the failure message.
        assertTrue(rows.toString(), rows.get(rowWith(cameras, "Lobby")).contains("1080p|Box|Box HQ"));
        assertTrue(rows.get(rowWith(cameras, "Parking")).contains("1440p|Box|Box Parking"));
        assertTrue(rows.get(rowWith(cameras, "Warehouse")).contains("720p"));
    }

    @Test
    public void editCameraChecksTheNewStreamAndSaves() throws Exception {
        Activity cameras = cameras(Screens.login(start(), "quadeno.localadmin", "Local@1234"));
        // Snapshot of camera 6, restored by the PUT in the finally block.
        String before = api("GET", "/local-admin/core/v3/cameras/6", null);
        try {
            Activity edit = openRow(cameras, rowWith(cameras, "Back door"));
            assertEquals(UpdateCameraActivity.class, edit.getClass());
            assertEquals("rtsp://127.0.0.1:8554/cam6/main", text(edit, R.id.stream1_input));
            // A name of a single space must show the name error when save is tapped.
            type(edit, R.id.stream_camera_name_input, " ");
            edit.findViewById(R.id.button_toolbar_right_icon_02).performClick();
            assertEquals(View.VISIBLE, edit.findViewById(R.id.stream_camera_name_error).getVisibility());
            type(edit, R.id.stream_camera_name_input, "Back door 2");
            type(edit, R.id.stream1_input, "rtsp://127.0.0.1:8554/cam6/main2");
            // The password in this URL contains a colon; the saved JSON is expected to carry
            // "pa:ss" whole, so the user part must end at the first colon.
            type(edit, R.id.onvif_url_input, "http://admin:pa:ss@127.0.0.1/onvif/device_service");
            edit.findViewById(R.id.button_toolbar_right_icon_02).performClick();
            // Eight rounds give the stream check, the save and the success dialog time to complete
            // before the asserts.
            for (int i = 0; i < 8; i++) Screens.settle();
            // The resolution shown comes from checking the newly typed stream.
            assertTrue(text(edit, R.id.stream1_resolution).contains("1920x1080"));
            assertTrue(dialogTexts().contains(edit.getString(R.string.update_camera_success)));
            String after = api("GET", "/local-admin/core/v3/cameras/6", null);
            assertTrue(after, after.contains("\"Back door 2\"") && after.contains("cam6/main2") && after.contains("\"password\":\"pa:ss\""));
        } finally {
            api("PUT", "/local-admin/core/v3/cameras", before);
        }
    }

    /** Picks {@code label} in the encoder setting's list and saves it with OK. */
    private static void choose(Activity edit, int setting, String label) {
        edit.findViewById(setting).performClick();
        Screens.settle();
        RecyclerView choices = dialog().findViewById(R.id.lstItem);
        // Same tall layout as list, so every choice in the dialog gets a view holder.
        choices.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        choices.layout(0, 0, 800, 40000);
        for (int i = 0; i < choices.getAdapter().getItemCount(); i++) {
            View choice = choices.findViewHolderForAdapterPosition(i).itemView;
            if (texts(choice, new ArrayList<>()).contains(label)) {
                choice.performClick();
                break;
            }
        }
        // The field must show the choice right after the click, before OK is pressed. If no choice
        // carries the label, nothing is clicked and this assertion fails.
        assertEquals(label, text(edit, setting));
        inDialog(R.id.button_ok);
        // Three settle rounds let the save finish and the success dialog appear.
        for (int i = 0; i < 3; i++) Screens.settle();
        assertTrue(dialogTexts().contains(edit.getString(R.string.update_camera_success)));
    }

    @Test
    public void onvifEncoderSettingsAreReadAndChanged() throws Exception {
        Activity cameras = cameras(Screens.login(start(), "quadeno.localadmin", "Local@1234"));
        String before = api("GET", "/local-admin/core/v3/cameras/1", null);
        try {
            Activity edit = openRow(cameras, rowWith(cameras, "Front gate"));
            // Advanced mode loads the encoder settings; the three settle rounds let that load
            // finish before the fields are read.
            edit.findViewById(R.id.button_advanced_mode).performClick();
            for (int i = 0; i < 3; i++) Screens.settle();
            assertEquals("1920x1080", text(edit, R.id.resolution_input));
            assertEquals("25", text(edit, R.id.frame_rate_input));
            assertEquals("4096", text(edit, R.id.max_bitrate_input));
            choose(edit, R.id.resolution_input, "1280x720");
            // The backend is checked right after the first choice, so each choice is shown to be
            // saved on its own, not together with the frame rate.
            assertTrue(api("GET", "/local-admin/core/v3/cameras/1", null).contains("\"width\":1280"));
            choose(edit, R.id.frame_rate_input, "15");

            // Reopening from the same camera list shows the fields are read back from saved state,
            // not kept on the first edit screen.
            Activity again = openRow(cameras, rowWith(cameras, "Front gate"));
            again.findViewById(R.id.button_advanced_mode).performClick();
            for (int i = 0; i < 3; i++) Screens.settle();
            assertEquals("1280x720", text(again, R.id.resolution_input));
            assertEquals("15", text(again, R.id.frame_rate_input));
        } finally {
            api("PUT", "/local-admin/core/v3/cameras", before);
        }
    }

    @Test
    public void deleteCameraRemovesItFromTheList() throws Exception {
        // Signs in through SSO instead of the local login used by the other tests.
        Activity main = sso("admin@quadeno.example", "Admin@1234");
        // The camera is created through the backend before the list is opened, so the list already
        // includes it.
        api("POST", "/core/v1/cameras/local", "{\"name\":\"Shed\",\"sourceStreamInfo\":{\"streamMain\":\"rtsp://127.0.0.1:8554/shed/main\","
                + "\"streamSub\":\"rtsp://127.0.0.1:8554/shed/sub\",\"width\":1280,\"height\":720},\"controllerInfo\":{\"proto\":\"manual\"}}");
        Activity cameras = cameras(main);
        Activity edit = openRow(cameras, rowWith(cameras, "Shed"));
        edit.findViewById(R.id.button_toolbar_right_icon_01).performClick();
        Screens.settle();
        assertTrue(dialogTexts().contains(edit.getString(R.string.message_delete_camera)));
        inDialog(R.id.button_ok);
        assertTrue(edit.isFinishing());
        // The edit screen's result is fed to the list by hand with no data; the list has to
        // refresh on that result alone for the next assertion to pass.
        shadowOf(cameras).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), null);
        Screens.settle();
        assertFalse(rows(cameras).toString().contains("Shed"));
        // Also confirms the backend no longer has the camera; a limit of 1000 keeps it from being
        // missed on a later page.
        assertFalse(api("GET", "/core/v1/cameras?offset=0&limit=1000", null).contains("\"Shed\""));
    }

    @Test
    public void fisheyeScreenPlaysTheSelectedCameraIntoItsFlatView() {
        Activity main = Screens.live(Screens.login(start(), "quadeno.operator", "Operator@1234"));
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        Screens.settle();
        Screens.pressPlayback(main);
        // The fisheye activity is built with no intent, so the camera it shows has to come from
        // the playback selection made just before.
        ActivityController<FishEyeActivity> screen = Robolectric.buildActivity(FishEyeActivity.class).setup();
        FishEyeActivity fisheye = screen.get();
        Screens.settle();
        assertEquals("Lobby", text(fisheye, R.id.text_view_toolbar_title));
        IjkVideoView player = fisheye.findViewById(R.id.videoProcess);
        // Reads the player's private path field by reflection to check which stream it was given.
        assertEquals("rtsp://127.0.0.1:8554/cam2/main", ReflectionHelpers.getField(player, "mPath"));
        assertTrue(player.isPlaying());
        ImageView flat = fisheye.findViewById(R.id.vg_camera);
        assertTrue(flat.getWidth() > 0);
        // The flattened image's bitmap must match the view's size exactly, both width and height.
        assertEquals(flat.getWidth(), ((BitmapDrawable) flat.getDrawable()).getBitmap().getWidth());
        assertEquals(flat.getHeight(), ((BitmapDrawable) flat.getDrawable()).getBitmap().getHeight());
        long t = SystemClock.uptimeMillis();
        // A drag of 50 px right and 20 px up, sent as down, move and up; each event must be
        // consumed.
        assertTrue(flat.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0)));
        assertTrue(flat.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 150, 80, 0)));
        assertTrue(flat.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 150, 80, 0)));
        screen.pause().stop();
        Screens.settle();
        // After pause and stop, job 201 must no longer be in the scheduler.
        assertFalse(SmartScheduler.getInstance(fisheye).contains(201));
    }
}
