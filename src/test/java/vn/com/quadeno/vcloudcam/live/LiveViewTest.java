/*
 * Drives the live screen under Robolectric as an access user and as a local admin, checking which
 * group and cameras each one sees and that the video plays. Tiles are found through slot(), which
 * searches the views of the page the adapter has selected and settles between tries while that
 * page is still loading. Controls are pressed through clickAfterLock() or press(), which settle
 * around each touch. PTZ requests are checked through the log lines that Screens.log() collects. A
 * settle after each test lets the click debounce lapse before the next test.
 */
package vn.com.quadeno.vcloudcam.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.zoom.android.zoomlayout.ZoomLayout;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import timber.log.Timber;
import tv.velvotix.ijk.media.impl.widget.media.IjkVideoView;
import vn.com.quadeno.vcloudcam.R;
import vn.com.quadeno.vcloudcam.Screens;
import vn.com.quadeno.vcloudcam.ui.main.MainActivity;

/** The live view: cameras by role, live video, grid modes and pages, stream, mute, full screen, PTZ, rename, fisheye. */
@RunWith(RobolectricTestRunner.class)
public class LiveViewTest {

    @BeforeClass
    public static void backend() {
        Screens.backend();
    }

    @After
    public void letClickDebounceReset() {
        Screens.settle();
    }

    /** Logs in and lets the live screen's first camera loads finish before anything else is pressed. */
    private static MainActivity main(String user, String password) {
        return Screens.live(Screens.login(Screens.launch(), user, password));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The slot {@code slot} (vg_camera_N) of the page being shown. */
    private static View slot(MainActivity main, int slot) {
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Slot ids are resolved by resource name at run time, so slot 1 maps to the id named
        // vg_camera_1.
        int id = main.getResources().getIdentifier("vg_camera_" + slot, "id", main.getPackageName());
        // a page whose camera list is still loading is looked at again after the app has run a while
        for (int tries = 0; tries < 3; tries++, Screens.settle()) {
            for (View v : main.getMAdapter().getCurrentSelection()) {
                if (v.getId() == id) return v;
            }
        }
        throw new AssertionError("no slot " + slot + " on page " + pager.getCurrentItem());
    }

    private static int drawableRes(ImageButton button) {
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    private static void touch(View v, int action) {
        // The down time and the event time are both now, at point (1,1), with no meta state.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1, 1, 0));
    }

    private static void clickAfterLock(View v) {
        // A settle before the click lets the lock from any earlier press lapse, and one after it
        // lets the click's work finish.
        Screens.settle();
        v.performClick();
        Screens.settle();
    }

    @Test
    public void anAccessUserWatchesTheSharedCamerasOfItsFirstGroupLive() {
        MainActivity main = main("quadeno.operator", "Operator@1234");
        assertEquals("Entrance", text(main, R.id.text_view_group_camera_title));
        // The operator's first group, Entrance, fills two pages in the single view.
        assertEquals("1 / 2", text(main, R.id.text_current_pager));
        View tile = slot(main, 1);
        assertEquals("Front gate", text(tile, R.id.text_view_camera_name));
        assertTrue(((IjkVideoView) tile.findViewById(R.id.video_view)).isPlaying());
    }

    @Test
    public void aLocalAdminSeesTheCamerasOfTheFirstCameraGroup() {
        MainActivity main = main("quadeno.localadmin", "Local@1234");
        // The local admin's first group fills three pages.
        assertEquals("1 / 3", text(main, R.id.text_current_pager));
        assertEquals("Front gate", text(slot(main, 1), R.id.text_view_camera_name));
        assertTrue(((IjkVideoView) slot(main, 1).findViewById(R.id.video_view)).isPlaying());
    }

    @Test
    public void gridModesSplitTheCamerasIntoPagesAndPagingShowsTheNextCamera() {
        MainActivity main = main("quadeno.operator", "Operator@1234");
        ViewPager pager = main.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        Screens.settle();
        assertEquals("2 / 2", text(main, R.id.text_current_pager));
        assertEquals("Lobby", text(slot(main, 1), R.id.text_view_camera_name));

        clickAfterLock(main.findViewById(R.id.mode_4));
        // In the four-camera grid both cameras fit on one page, Front gate in slot 1 and Lobby in
        // slot 2.
        assertEquals("1 / 1", text(main, R.id.text_current_pager));
        assertEquals("Front gate", text(slot(main, 1), R.id.text_view_camera_name));
        assertEquals("Lobby", text(slot(main, 2), R.id.text_view_camera_name));
        assertEquals(1, main.getPresenter().getCameraCount());
    }

    @Test
    public void doubleTapInAGridFocusesThatCameraInTheSingleView() {
        MainActivity main = main("quadeno.operator", "Operator@1234");
        clickAfterLock(main.findViewById(R.id.mode_4));
        View lobby = slot(main, 2);
        long t = SystemClock.uptimeMillis();
        // Two taps 150 ms apart, each held for 50 ms, make a double tap on the Lobby tile.
        lobby.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        lobby.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        lobby.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, 1, 1, 0));
        lobby.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 200, MotionEvent.ACTION_UP, 1, 1, 0));
        Screens.settle();
        // The screen goes back to one camera per page and shows Lobby on page 2 of 2.
        assertEquals(0, main.getPresenter().getCameraCount());
        assertEquals("2 / 2", text(main, R.id.text_current_pager));
        assertEquals("Lobby", text(slot(main, 1), R.id.text_view_camera_name));
    }

    @Test
    public void mainSubMuteAndFullScreen() {
        MainActivity main = main("quadeno.operator", "Operator@1234");
        ImageButton mainSub = main.findViewById(R.id.button_main_sub);
        clickAfterLock(mainSub);
        // After the switch the button shows the sub icon, and the video must still be playing.
        assertEquals(R.drawable.ic_sub, drawableRes(mainSub));
        assertTrue(((IjkVideoView) slot(main, 1).findViewById(R.id.video_view)).isPlaying());

        ImageButton audio = main.findViewById(R.id.btn_audio_control);
        // The first press unmutes and the second mutes again, and the icon follows each time.
        clickAfterLock(audio);
        assertEquals(R.drawable.ic_unmute, drawableRes(audio));
        clickAfterLock(audio);
        assertEquals(R.drawable.ic_mute, drawableRes(audio));

        clickAfterLock(main.findViewById(R.id.button_fullscreen));
        // Full screen asks for sensor landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, main.getRequestedOrientation());
    }

    private static void press(MainActivity main, int button) {
        // Settling between down and up lets the start request go out before the stop request.
        touch(main.findViewById(button), MotionEvent.ACTION_DOWN);
        Screens.settle();
        touch(main.findViewById(button), MotionEvent.ACTION_UP);
        Screens.settle();
    }

    private static String alertText(Dialog alert) {
        StringBuilder sb = new StringBuilder();
        collectText(alert.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collectText(View v, StringBuilder sb) {
        // Each text ends with '|', so texts from separate views do not run together.
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectText(((ViewGroup) v).getChildAt(i), sb);
    }

    @Test
    public void panTiltZoomMovesACloudCameraAndAlertsForOneWithoutPtz() {
        MainActivity main = main("quadeno.localadmin", "Local@1234");
        clickAfterLock(main.findViewById(R.id.button_ptz));
        assertEquals(View.VISIBLE, main.findViewById(R.id.group_ptz_control).getVisibility());
        // Log lines are collected from here on: two presses must give two start lines, two stop
        // lines and no alert.
        List<String> log = Screens.log();
        press(main, R.id.button_pan_top);
        press(main, R.id.button_pan_top);
        // Removes all planted logging trees, so later work no longer adds to this list.
        Timber.uprootAll();
        assertEquals(2, log.stream().filter("\"start\""::equals).count());
        assertEquals(2, log.stream().filter("\"stop\""::equals).count());
        assertNull(ShadowDialog.getLatestDialog());

        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        Screens.settle();
        assertEquals("Lobby", text(slot(main, 1), R.id.text_view_camera_name));
        // Lobby has no PTZ, so the zoom press shows the alert instead.
        press(main, R.id.button_zoom_in);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertTrue(alertText(alert).contains(main.getString(R.string.error_no_support_ptz)));
    }

    @Test
    public void renameChecksTheLengthThenSavesTheNameShownOnTheTile() {
        MainActivity main = main("quadeno.localadmin", "Local@1234");
        String old = text(slot(main, 1), R.id.text_view_camera_name);
        clickAfterLock(main.findViewById(R.id.button_rename));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edit_text_dialog_input)).setText("");
        d.findViewById(R.id.button_ok).performClick();
        // An empty name is refused, its error is shown and the dialog stays open.
        assertEquals(main.getString(R.string.changename_nameinvalid), text(d.getWindow().getDecorView(), R.id.text_view_error));
        assertTrue(d.isShowing());
        ((EditText) d.findViewById(R.id.edit_text_dialog_input)).setText(old + " North");
        d.findViewById(R.id.button_ok).performClick();
        // Three settles let the save and the tile reload run before the name is read.
        Screens.settle();
        Screens.settle();
        Screens.settle();
        assertEquals(old + " North", text(slot(main, 1), R.id.text_view_camera_name));

        // the stand-in keeps the name for the next load; it is put back for the other tests
        clickAfterLock(main.findViewById(R.id.button_rename));
        d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edit_text_dialog_input)).setText(old);
        d.findViewById(R.id.button_ok).performClick();
        Screens.settle();
        Screens.settle();
        Screens.settle();
        assertEquals(old, text(slot(main, 1), R.id.text_view_camera_name));
    }

    @Test
    public void anAccessUserCannotRename() {
        MainActivity main = main("quadeno.operator", "Operator@1234");
        assertFalse(main.findViewById(R.id.button_rename).isEnabled());
    }

    @Test
    public void fisheyeViewsOnlyForFisheyeCameras() {
        MainActivity main = main("quadeno.operator", "Operator@1234");
        // The first camera is not fisheye, so an alert shows and the fisheye controls stay hidden.
        clickAfterLock(main.findViewById(R.id.button_fisheye));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alertText(alert).contains(main.getString(R.string.error_no_support_fisheye_camera)));
        assertEquals(View.GONE, main.findViewById(R.id.fisheye_control).getVisibility());
        alert.dismiss();

        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        Screens.settle();
        clickAfterLock(main.findViewById(R.id.button_fisheye));
        assertEquals(View.VISIBLE, main.findViewById(R.id.fisheye_control).getVisibility());
        // For the fisheye camera on page 2, the wall mode is enabled and the 180 mode is not.
        assertTrue(main.findViewById(R.id.fisheye_wall).isEnabled());
        assertFalse(main.findViewById(R.id.fisheye_180).isEnabled());
        clickAfterLock(main.findViewById(R.id.fisheye_wall));
        // The wall-mode view sits beside the slot, so it is looked up in the slot's parent page.
        View page = (View) slot(main, 1).getParent();
        assertEquals(View.VISIBLE, page.findViewById(R.id.vg_wall_fisheye_mode).getVisibility());
        assertNotNull(((android.widget.ImageView) page.findViewById(R.id.vg_camera_fe_wall)).getDrawable());
    }

    @Test
    public void inLandscapeTheControlsFadeAfterTenSecondsAndATapOnTheCameraBringsThemBack() {
        // Landscape is set before launch, so the screen is built in that orientation with its
        // controls hidden.
        RuntimeEnvironment.setQualifiers("+land");
        MainActivity main = main("quadeno.operator", "Operator@1234");
        View controls = main.findViewById(R.id.view_group_control_container);
        assertEquals(0f, controls.getAlpha(), 0f);
        assertEquals(View.GONE, main.findViewById(R.id.toolbar_customize).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.button_open_right_menu).getVisibility());

        View tile = slot(main, 1).findViewById(R.id.video_view_content);
        touch(tile, MotionEvent.ACTION_DOWN);
        touch(tile, MotionEvent.ACTION_UP);
        // Eight seconds after the tap, the controls are still fully shown.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertEquals(1f, controls.getAlpha(), 0f);
        assertEquals(View.VISIBLE, main.findViewById(R.id.toolbar_customize).getVisibility());
        // Three more seconds, eleven in all, go past the ten-second timeout, so the controls fade
        // to zero and are gone.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(0f, controls.getAlpha(), 0f);
        assertEquals(View.GONE, controls.getVisibility());
    }

    private static MotionEvent twoFingers(long t, int action, float x0, float x1) {
        // Two finger pointers with ids 0 and 1 on the line y = 200; x0 and x1 set each finger's x.
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        for (int i = 0; i < 2; i++) {
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i].x = i == 0 ? x0 : x1;
            coords[i].y = 200;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // Pointer count 2, no meta or button state, precision 1 on both axes, and no edge flags.
        return MotionEvent.obtain(t, t, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void aPinchZoomsTheSingleCameraTile() {
        MainActivity main = main("quadeno.operator", "Operator@1234");
        View zoom = slot(main, 1).findViewById(R.id.video_view_content);
        View video = zoom.findViewById(R.id.video_view);
        // The pointer index is stored in the action shifted by ACTION_POINTER_INDEX_SHIFT, so 1
        // shifted by it names the second finger going down or up.
        int second = MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        long t = SystemClock.uptimeMillis();
        zoom.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 200, 0));
        zoom.dispatchTouchEvent(twoFingers(t + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << second), 200, 400));
        // Each move spreads the fingers by 15 pixels a side. After ten moves they go from 200
        // apart at 200 and 400 to 500 apart at 50 and 550, a ratio of 2.5.
        for (int i = 1; i <= 10; i++) zoom.dispatchTouchEvent(twoFingers(t + 10 + 20 * i, MotionEvent.ACTION_MOVE, 200 - 15 * i, 400 + 15 * i));
        zoom.dispatchTouchEvent(twoFingers(t + 300, MotionEvent.ACTION_POINTER_UP | (1 << second), 50, 550));
        zoom.dispatchTouchEvent(MotionEvent.obtain(t, t + 310, MotionEvent.ACTION_UP, 50, 200, 0));
        // The scale must pass 1.5 and stay equal on both axes.
        assertTrue(video.getScaleX() > 1.5f);
        assertEquals(video.getScaleX(), video.getScaleY(), 0f);
    }
}
