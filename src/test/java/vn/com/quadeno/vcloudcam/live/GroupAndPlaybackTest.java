/*
 * Exercises camera group selection and playback under Robolectric, signed in as the operator,
 * whose live screen operator() waits on. Playback is opened from the live screen, and playbackOf()
 * picks a day through the calendar dialog. The tests then read the timeline's range list, the
 * video view, the speed label and the saved snapshots. A group change goes through
 * GroupCameraActivity, reached from a toolbar icon, and Screens.follow() picks up the screen it
 * returns to. A settle after each test keeps a click in the next test from falling inside the
 * click debounce.
 */
package vn.com.quadeno.vcloudcam.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import java.io.File;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.TimePicker;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import vn.com.quadeno.vcloudcam.R;
import vn.com.quadeno.vcloudcam.Screens;
import vn.com.quadeno.vcloudcam.ui.group.GroupCameraActivity;
import vn.com.quadeno.vcloudcam.ui.main.MainActivity;
import vn.com.quadeno.vcloudcam.ui.playback.PlaybackActivity;
import vn.com.quadeno.vcloudcam.ui.playback.timeline.TimelineView;
import vn.com.quadeno.vcloudcam.ui.test.TestActivity;

/** Choosing a camera group for live and playback, and playback on the timeline. */
@RunWith(RobolectricTestRunner.class)
public class GroupAndPlaybackTest {

    @BeforeClass
    public static void backend() {
        Screens.backend();
    }

    /** Logs in and lets the live screen's first camera loads finish before anything else is pressed. */
    private static MainActivity operator() {
        return Screens.live(Screens.login(Screens.launch(), "quadeno.operator", "Operator@1234"));
    }

    /**
     * Casts the view found by id to TextView, so an id that is missing or not a TextView fails at
     * once instead of returning text.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The group row whose name starts with {@code name}. */
    private static View groupRow(Activity screen, String name) {
        RecyclerView list = screen.findViewById(R.id.recyclerview_list_items);
        // Only laid-out rows are children, so a group scrolled off the list is not found; the
        // first row whose label starts with the name wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.text_view_name);
            if (label != null && label.getText().toString().startsWith(name)) return list.getChildAt(i);
        }
        throw new AssertionError("no group " + name);
    }

    /**
     * Collects each timeline range's type in list order, so tests can count ranges by type.
     */
    private static List<Integer> rangeTypes(PlaybackActivity playback) {
        List<Integer> types = new ArrayList<>();
        for (TimelineView.RangeData r : ((TimelineView) playback.findViewById(R.id.timelineview)).getRangeData()) types.add(r.type);
        return types;
    }

    @Test
    public void choosingAnotherGroupOnTheGroupScreenShowsItsCamerasLive() {
        MainActivity main = operator();
        main.findViewById(R.id.button_toolbar_right_icon_01).performClick();
        Activity groups = Screens.follow(main);
        assertEquals(GroupCameraActivity.class, groups.getClass());
        // the screen asks again when its first answer is slow; the second answer replaces the rows
        Screens.settle();
        // Tapping the group's state icon chooses it, and the toolbar icon below confirms the
        // choice and returns to the live screen.
        groupRow(groups, "Indoor").findViewById(R.id.image_view_state).performClick();
        Screens.settle();
        groups.findViewById(R.id.button_toolbar_right_icon_01).performClick();
        Activity shown = Screens.follow(groups);
        assertEquals(MainActivity.class, shown.getClass());
        assertEquals("Indoor", text(shown, R.id.text_view_group_camera_title));
        // Indoor's cameras fill three pages on the live screen.
        assertEquals("1 / 3", text(shown, R.id.text_current_pager));
    }

    /** Opens playback from the live screen and picks {@code daysBack} days ago at noon in the date dialog. */
    private static PlaybackActivity playbackOf(MainActivity main, int daysBack) {
        Screens.pressPlayback(main);
        PlaybackActivity playback = (PlaybackActivity) Screens.follow(main);
        playback.findViewById(R.id.button_calendar).performClick();
        Screens.settle();
        // The calendar dialog is taken as the most recently shown dialog.
        Dialog picker = ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // Goes back whole days from now, so 1 means yesterday; the hour is replaced below.
        day.add(Calendar.DAY_OF_MONTH, -daysBack);
        List<View> all = new ArrayList<>();
        // DatePicker and TimePicker can sit at any depth in the dialog layout, so every view is
        // gathered first.
        collect(picker.getWindow().getDecorView(), all);
        for (View v : all) {
            if (v instanceof DatePicker) ((DatePicker) v).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
            // Only the hour is set to 12; the minute keeps whatever the picker already held.
            if (v instanceof TimePicker) ((TimePicker) v).setHour(12);
        }
        ((androidx.appcompat.app.AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Two settles let the work started by the confirm run before callers inspect the playback
        // screen.
        Screens.settle();
        Screens.settle();
        return playback;
    }

    private static void collect(View v, List<View> out) {
        // Depth first, each parent before its children, so the list holds the root and all of its
        // descendants.
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        Screens.settle();
    }

    @After
    public void letClickDebounceReset() {
        // Settles after every test so the next test's first press is not swallowed by the
        // debounce.
        Screens.settle();
    }

    @Test
    public void playbackOfAPickedDayShowsRecordedMotionAndLineCrossingRangesAndPlays() {
        PlaybackActivity playback = playbackOf(operator(), 1);
        assertEquals("Front gate", text(playback, R.id.text_view_camera_name));
        assertEquals("Entrance", text(playback, R.id.group_camera_title));
        List<Integer> types = rangeTypes(playback);
        // These counts must match exactly, so one range more or fewer of any of these types fails
        // the test.
        assertEquals(2, types.stream().filter(t -> t == -1).count());
        assertEquals(3, types.stream().filter(t -> t == 1).count());
        assertEquals(1, types.stream().filter(t -> t == 4).count());
        // Playback starts by itself once the day is picked, with no play press.
        assertTrue(playback.mVideoView.isPlaying());

        Calendar picked = Calendar.getInstance();
        picked.add(Calendar.DAY_OF_MONTH, -1);
        TimelineView timeline = playback.findViewById(R.id.timelineview);
        Calendar motion = Calendar.getInstance();
        // The loop keeps the start of the last range of type 1, and that start must fall on the
        // picked day.
        for (TimelineView.RangeData r : timeline.getRangeData()) if (r.type == 1) motion.setTimeInMillis(r.startTime);
        // Only the day of the year is compared here; the year is checked against the timeline date
        // below.
        assertEquals(picked.get(Calendar.DAY_OF_YEAR), motion.get(Calendar.DAY_OF_YEAR));
        // The timeline date is read only after two more settles, so a later shift of the timeline
        // would show up in this check.
        Screens.settle();
        Screens.settle();
        Calendar shown = Calendar.getInstance();
        shown.setTime(timeline.getDate());
        assertEquals(picked.get(Calendar.YEAR), shown.get(Calendar.YEAR));
        assertEquals(picked.get(Calendar.DAY_OF_YEAR), shown.get(Calendar.DAY_OF_YEAR));
    }

    @Test
    public void playbackOfTheSameDayLastMonthShowsOnlyThatDay() {
        Calendar monthBack = Calendar.getInstance();
        monthBack.add(Calendar.MONTH, -1);
        // Divides the milliseconds between now and the same moment a month ago by 86400000 per day
        // and rounds. A 30-day month gives 30, and a span cut short by a clock change, such as
        // 29.96 days, still gives 30.
        int daysBack = (int) Math.round((System.currentTimeMillis() - monthBack.getTimeInMillis()) / 86400000.0);
        PlaybackActivity playback = playbackOf(operator(), daysBack);
        // No range of type -1 may appear, unlike the two on yesterday's timeline.
        assertEquals(0, rangeTypes(playback).stream().filter(t -> t == -1).count());
    }

    @Test
    public void pauseSpeedMuteAndBackToLive() {
        PlaybackActivity playback = playbackOf(operator(), 1);
        // click() settles after each press, so each state check sees that press's result.
        click(playback, R.id.image_view_playback_control_pause);
        assertFalse(playback.mVideoView.isPlaying());
        click(playback, R.id.image_view_playback_control_pause);
        assertTrue(playback.mVideoView.isPlaying());
        click(playback, R.id.image_view_playback_control_fast_forward);
        // One forward step from normal speed gives 2.0x; the two rewind steps below go through
        // 1.0x to 0.5x.
        assertEquals("2.0x", text(playback, R.id.text_speed));
        click(playback, R.id.image_view_playback_control_fast_rewind);
        click(playback, R.id.image_view_playback_control_fast_rewind);
        assertEquals("0.5x", text(playback, R.id.text_speed));
        // Brings the speed back to 1.0x before the audio check.
        click(playback, R.id.image_view_playback_control_fast_forward);
        ImageButton audio = playback.findViewById(R.id.btn_audio_control);
        click(playback, R.id.btn_audio_control);
        // The first audio press turns sound on, which the unmute icon shows.
        assertEquals(R.drawable.ic_unmute, shadowOf(audio.getDrawable()).getCreatedFromResId());
        click(playback, R.id.image_view_playback_control_live);
        // Going live starts MainActivity, read from the queue of started activities.
        assertEquals(MainActivity.class.getName(), shadowOf(playback).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSnapshotNeedsTheStoragePermissionThenSavesAJpeg() {
        PlaybackActivity playback = playbackOf(operator(), 1);
        // Without storage permission, the capture shows a dialog asking for it.
        click(playback, R.id.image_view_playback_control_capture);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // listFiles returns null when the folder does not exist, so the first capture must not
        // have written anything.
        assertNull(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/vCloudCam").listFiles());
        ask.dismiss();
        // Grants both the newer media permissions and the older storage permissions before the
        // second capture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        click(playback, R.id.image_view_playback_control_capture);
        File[] shots = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/vCloudCam").listFiles();
        // One capture must give exactly one file in the folder.
        assertEquals(1, shots.length);
    }

    @Test
    public void anEncryptedCameraChosenOnThePlaybackGroupScreenAsksForItsKey() {
        MainActivity main = operator();
        Screens.pressPlayback(main);
        PlaybackActivity playback = (PlaybackActivity) Screens.follow(main);
        // The second toolbar icon on playback opens the group screen for choosing a playback
        // camera.
        playback.findViewById(R.id.button_toolbar_right_icon_02).performClick();
        Activity groups = Screens.follow(playback);
        assertEquals(GroupCameraActivity.class, groups.getClass());
        Screens.settle();
        View indoor = groupRow(groups, "Indoor");
        indoor.performClick();
        Screens.settle();
        // The row is looked up again after the click, because the list may have rebound its views.
        groupRow(groups, "Indoor").findViewById(7).findViewById(R.id.image_view_state).performClick();
        Screens.settle();
        groups.findViewById(R.id.button_toolbar_right_icon_01).performClick();
        PlaybackActivity shown = (PlaybackActivity) Screens.follow(groups);
        // The chosen camera is encrypted, so the key dialog is shown over playback.
        assertEquals("Server room", text(shown, R.id.text_view_camera_name));

        Dialog key = ShadowDialog.getLatestDialog();
        EditText input = key.findViewById(R.id.edit_text_dialog_input);
        String wrong = shown.getString(R.string.error_encrypt_verify_failed);
        input.setText("abc");
        // The error for "abc" is already set before any settle runs.
        key.findViewById(R.id.button_ok).performClick();
        assertEquals(wrong, text(key.getWindow().getDecorView(), R.id.text_view_error));
        input.setText("wrongkey1");
        key.findViewById(R.id.button_ok).performClick();
        // A wrong key is checked only after a settle; it shows the same error and keeps the dialog
        // open.
        Screens.settle();
        assertEquals(wrong, text(key.getWindow().getDecorView(), R.id.text_view_error));
        assertTrue(key.isShowing());
        input.setText("secret123");
        key.findViewById(R.id.button_ok).performClick();
        Screens.settle();
        assertFalse(key.isShowing());
        // Once the key is accepted, the playlist points at the chosen camera.
        assertTrue(shown.getPresenter().getPlaylist().getPlaylistUrl().contains("-000000000007/"));
        TextView name = shown.findViewById(R.id.text_view_camera_name);
        // getCompoundDrawables()[0] is the left drawable, which must be the green circle after the
        // key is accepted.
        assertEquals(R.drawable.circle_green, shadowOf(name.getCompoundDrawables()[0]).getCreatedFromResId());
    }

    @Test
    public void theTestScreenOpensFromItsIntent() {
        Screens.launch();
        // TestActivity is built directly from an explicit intent once the app has been launched.
        TestActivity test = Robolectric.buildActivity(TestActivity.class, new Intent(RuntimeEnvironment.getApplication(), TestActivity.class)).setup().get();
        Screens.settle();
        assertEquals("Test", text(test, R.id.text_view_toolbar_title));
        // Reads the video view's private mPath field, which must point to m1.map in the cache
        // directory.
        assertEquals(new File(test.getCacheDir(), "m1.map").getAbsolutePath(), ReflectionHelpers.getField(test.mVideoView, "mPath"));
        test.findViewById(R.id.button_next).performClick();
        assertEquals(View.VISIBLE, test.findViewById(R.id.timelineview).getVisibility());

        // A second, fresh instance must point to the same file again.
        TestActivity again = Robolectric.buildActivity(TestActivity.class, new Intent(RuntimeEnvironment.getApplication(), TestActivity.class)).setup().get();
        Screens.settle();
        assertEquals(new File(again.getCacheDir(), "m1.map").getAbsolutePath(), ReflectionHelpers.getField(again.mVideoView, "mPath"));
    }
}
