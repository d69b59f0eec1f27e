/*
 * Drives the notification screens end to end under Robolectric, against the backend that
 * Screens.backend() sets up once for the class. Tests reach the list through the drawer after a
 * password login or an SSO sign-in, read its rows through the CameraManagementTest helpers, and
 * cross-check server state through api(), such as the unread count and the readed flag of an event
 * found by event(). The push tests build NotificationService directly, hand it a RemoteMessage,
 * and start the screen named by the content intent of the one notification it posts. Because every
 * push must leave exactly one notification, the shade is cleared between two pushes.
 */
package vn.com.quadeno.vcloudcam.cameras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.quadeno.vcloudcam.cameras.CameraManagementTest.api;
import static vn.com.quadeno.vcloudcam.cameras.CameraManagementTest.dialogTexts;
import static vn.com.quadeno.vcloudcam.cameras.CameraManagementTest.drawer;
import static vn.com.quadeno.vcloudcam.cameras.CameraManagementTest.start;
import static vn.com.quadeno.vcloudcam.cameras.CameraManagementTest.inDialog;
import static vn.com.quadeno.vcloudcam.cameras.CameraManagementTest.list;
import static vn.com.quadeno.vcloudcam.cameras.CameraManagementTest.openRow;
import static vn.com.quadeno.vcloudcam.cameras.CameraManagementTest.rows;
import static vn.com.quadeno.vcloudcam.cameras.CameraManagementTest.sso;
import static vn.com.quadeno.vcloudcam.cameras.CameraManagementTest.texts;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import vn.com.quadeno.vcloudcam.R;
import vn.com.quadeno.vcloudcam.Screens;
import vn.com.quadeno.vcloudcam.service.NotificationService;
import vn.com.quadeno.vcloudcam.ui.notification.AIDetailNotificationActivity;
import vn.com.quadeno.vcloudcam.ui.notification.DevicesActivity;
import vn.com.quadeno.vcloudcam.ui.notification.NotificationsActivity;
import vn.com.quadeno.vcloudcam.ui.playback.PlaybackActivity;

/** Notifications from the drawer and from a push: the paged list, mark all read, AI details, device status. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @BeforeClass
    public static void backend() {
        Screens.backend();
    }

    /**
     * Reads the first 100 log entries from offset 0, with empty type filters and zero time bounds,
     * and returns the first entry whose type matches. The prefix selects the API path: empty here,
     * "/local-admin" elsewhere. When no entry matches, the test fails with the type as the
     * message.
     */
    private static JsonObject event(String prefix, String type) throws Exception {
        JsonObject logs = JsonParser.parseString(api("GET", prefix + "/ntf/v2/logs?offset=0&limit=100&type=&sub_type=&from=0&to=0", null)).getAsJsonObject();
        for (JsonElement e : logs.getAsJsonArray("eventLog"))
            if (e.getAsJsonObject().get("type").getAsString().equals(type)) return e.getAsJsonObject();
        throw new AssertionError(type);
    }

    /**
     * Joins every text under the window's decor view into one string, so a check can find words
     * anywhere on the screen.
     */
    private static String screenText(Activity screen) {
        return texts(screen.getWindow().getDecorView(), new ArrayList<>()).toString();
    }

    @Test
    public void notificationsListNextPageAndMarkAllRead() throws Exception {
        Activity main = Screens.login(start(), "quadeno.localadmin", "Local@1234");
        Activity notes = drawer(main, R.id.menu_notification);
        assertEquals(NotificationsActivity.class, notes.getClass());
        List<String> rows = rows(notes);
        assertTrue(rows.get(0), rows.get(0).contains("Motion at Front gate"));
        assertTrue(rows.get(1), rows.get(1).contains("1 camera has lost its connection"));
        // The first page's size is read before any scrolling, so the paged load can be measured
        // against it.
        int firstPage = list(notes, 40000).getAdapter().getItemCount();
        RecyclerView rv = list(notes, 1600);
        // Scrolls 20 pixels at a time, at most 400 steps, until the last item of the first page is
        // visible, which makes the screen ask for the next page. For example, with 10 rows the
        // loop stops once position 9 is shown.
        for (int i = 0; i < 400 && ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition() < firstPage - 1; i++) rv.scrollBy(0, 20);
        Screens.settle();
        // The next page adds six entries, so 10 rows become 16.
        assertEquals(firstPage + 6, list(notes, 40000).getAdapter().getItemCount());
        assertTrue(rows(notes).toString().contains("A person fell in Warehouse"));
        // The pattern needs a leading digit from 1 to 9, so it passes only while at least one
        // entry is still unread.
        assertTrue(api("GET", "/local-admin/ntf/v2/logs/count-no-read?read=true", null).matches(".*\"totalNoRead\":\\s*[1-9].*"));
        notes.findViewById(R.id.button_toolbar_right_icon_01).performClick();
        Screens.settle();
        // The toolbar icon first opens a confirmation dialog; nothing is marked until its OK
        // button is pressed.
        assertTrue(dialogTexts().contains(notes.getString(R.string.mark_all_read)));
        inDialog(R.id.button_ok);
        assertTrue(api("GET", "/local-admin/ntf/v2/logs/count-no-read?read=true", null).matches(".*\"totalNoRead\":\\s*0.*"));
        // Row 0 must lose its unread marker as well, so the list has to be redrawn from the new
        // read state and not only the server count.
        assertEquals(View.GONE, list(notes, 40000).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.unread_image).getVisibility());
    }

    @Test
    public void aiEventDetailIsMarkedReadAndOpensPlayback() throws Exception {
        Activity main = sso("admin@quadeno.example", "Admin@1234");
        Activity notes = drawer(main, R.id.menu_notification);
        Activity detail = openRow(notes, 0);
        assertEquals(AIDetailNotificationActivity.class, detail.getClass());
        String shown = screenText(detail);
        assertTrue(shown, shown.contains("Front gate") && shown.contains("Gate 1"));
        // Opening the detail alone must mark the event read on the server; nothing else is pressed
        // before this check.
        assertTrue(event("", "ai_motion").get("readed").getAsBoolean());
        detail.findViewById(R.id.btnPlayback).performClick();
        Screens.settle();
        Activity playback = Screens.follow(detail);
        assertEquals(PlaybackActivity.class, playback.getClass());
        assertTrue(screenText(playback).contains("Front gate"));
    }

    @Test
    public void deviceStatusListsTheDevices() throws Exception {
        Activity main = sso("admin@quadeno.example", "Admin@1234");
        Activity notes = drawer(main, R.id.menu_notification);
        // Row 1 is the lost-connection entry, which opens the device status screen instead of an
        // AI detail.
        Activity devices = openRow(notes, 1);
        assertEquals(DevicesActivity.class, devices.getClass());
        assertTrue(screenText(devices).contains("Garden"));
    }

    private static Intent push(String type, String subType, JsonObject event) {
        // The push timestamp is the stored event timestamp after integer division by 1000000, so
        // 12345678901 becomes "12345". It is sent with no notification payload.
        return push(type, subType, String.valueOf(event.get("timestamp").getAsLong() / 1000000), false);
    }

    /** Delivers a data push (with no timestamp when it is null, and a notification payload too if asked); one notification is posted. */
    private static Intent push(String type, String subType, String timestamp, boolean withNotification) {
        Context app = RuntimeEnvironment.getApplication();
        // The permission is granted before the service runs, so the notification it posts is not
        // held back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        Bundle data = new Bundle();
        data.putString("type", type);
        data.putString("sub_type", subType);
        data.putString("title", "vCloud");
        data.putString("message", type);
        if (timestamp != null) data.putString("timestamp", timestamp);
        if (withNotification) {
            // Marks the message as also carrying a notification payload, the case the last test
            // covers.
            data.putString("gcm.n.e", "1");
            data.putString("gcm.n.title", "vCloud");
        }
        // Calls the handler directly on the test thread, as Firebase would on delivery.
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        // Exactly one notification must be posted, which is why callers clear the shade before the
        // next push.
        assertEquals(1, posted.size());
        // The intent saved in the notification's PendingIntent is what a tap would start.
        return shadowOf(posted.get(0).contentIntent).getSavedIntent();
    }

    @Test
    public void pushOpensTheEventDetailOrTheDeviceStatus() throws Exception {
        sso("admin@quadeno.example", "Admin@1234");
        // The timestamp ties the push to the ai_plate event in the logs, so the detail screen can
        // show its plate and place.
        Intent open = push("ai_plate", "", event("", "ai_plate"));
        assertEquals(AIDetailNotificationActivity.class.getName(), open.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(AIDetailNotificationActivity.class, open).setup().get();
        // Three settles give the detail screen's loads time to finish before its text is read.
        for (int i = 0; i < 3; i++) Screens.settle();
        String shown = screenText(detail);
        assertTrue(shown, shown.contains("29A-123.45") && shown.contains("Parking"));

        ((NotificationManager) detail.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // The earlier notification has just been cancelled, so the one-notification check inside
        // push holds again.
        open = push("hub_disconnected", "", event("", "hub_disconnected"));
        assertEquals(DevicesActivity.class.getName(), open.getComponent().getClassName());
        Activity devices = Robolectric.buildActivity(DevicesActivity.class, open).setup().get();
        for (int i = 0; i < 3; i++) Screens.settle();
        assertTrue(screenText(devices).contains("Box Parking"));
    }

    @Test
    public void aPushWithANotificationPayloadAndNoTimestampPostsOneNotificationThatOpens() throws Exception {
        sso("admin@quadeno.example", "Admin@1234");
        // A null timestamp leaves the key out of the push data altogether.
        Intent open = push("ai_plate", "", null, true);
        Activity detail = Robolectric.buildActivity(AIDetailNotificationActivity.class, open).setup().get();
        Screens.settle();
        // The screen must stay open even though the push named no event time.
        assertFalse(detail.isFinishing());
    }
}
