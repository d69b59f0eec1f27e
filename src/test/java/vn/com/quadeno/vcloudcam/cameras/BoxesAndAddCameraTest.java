/*
 * Robolectric tests for boxes and for adding cameras through a box, by hand, or by ONVIF
 * discovery. The navigation, dialog and API helpers are imported statically from
 * CameraManagementTest. Each test signs in by SSO, drives the screens and their dialogs, and
 * confirms the outcome through api() calls to the back end. BoxOnTheLan pairs a multicast socket
 * that answers the app's SSDP search with a loopback HTTP server for the box's description, and
 * closes both when the try-with-resources block ends. localCameras points the phone's Wi-Fi
 * address at loopback, so the local camera scan reaches this machine.
 */
package vn.com.quadeno.vcloudcam.cameras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.quadeno.vcloudcam.cameras.CameraManagementTest.api;
import static vn.com.quadeno.vcloudcam.cameras.CameraManagementTest.cameras;
import static vn.com.quadeno.vcloudcam.cameras.CameraManagementTest.click;
import static vn.com.quadeno.vcloudcam.cameras.CameraManagementTest.dialog;
import static vn.com.quadeno.vcloudcam.cameras.CameraManagementTest.dialogTexts;
import static vn.com.quadeno.vcloudcam.cameras.CameraManagementTest.drawer;
import static vn.com.quadeno.vcloudcam.cameras.CameraManagementTest.start;
import static vn.com.quadeno.vcloudcam.cameras.CameraManagementTest.inDialog;
import static vn.com.quadeno.vcloudcam.cameras.CameraManagementTest.list;
import static vn.com.quadeno.vcloudcam.cameras.CameraManagementTest.openRow;
import static vn.com.quadeno.vcloudcam.cameras.CameraManagementTest.rowWith;
import static vn.com.quadeno.vcloudcam.cameras.CameraManagementTest.rows;
import static vn.com.quadeno.vcloudcam.cameras.CameraManagementTest.sso;
import static vn.com.quadeno.vcloudcam.cameras.CameraManagementTest.texts;
import static vn.com.quadeno.vcloudcam.cameras.CameraManagementTest.type;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.sun.net.httpserver.HttpServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import vn.com.quadeno.vcloudcam.R;
import vn.com.quadeno.vcloudcam.Screens;
import vn.com.quadeno.vcloudcam.ui.box.HubsActivity;
import vn.com.quadeno.vcloudcam.ui.camera.AddCameraActivity;
import vn.com.quadeno.vcloudcam.ui.camera.ListHubActivity;
import vn.com.quadeno.vcloudcam.ui.localcamera.AddLocalCameraActivity;
import vn.com.quadeno.vcloudcam.ui.localcamera.LocalCameraActivity;

/** Boxes from Settings, and adding cameras: through a box, and a local camera found by ONVIF discovery. */
@RunWith(RobolectricTestRunner.class)
public class BoxesAndAddCameraTest {

    @BeforeClass
    public static void backend() {
        // Runs once before any test, so every test in the class uses the same server and its data.
        Screens.backend();
    }

    /**
     * Types into the current dialog, so it must be called only while the right dialog is showing.
     */
    private static void typeIn(int id, String value) {
        ((EditText) dialog().findViewById(id)).setText(value);
    }

    private static void dismissAlert() {
        // a waiting dialog (no button) shows until its request ends, a while longer on a busy machine
        for (int tries = 0; tries < 10 && dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.button_ok) == null; tries++) Screens.settle();
        // Closes a plain message alert with OK but leaves input prompts open, so the test can
        // still fill them. It does nothing when no dialog is showing.
        if (dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.edit_text_dialog_input) == null) inDialog(R.id.button_ok);
    }

    @Test
    public void boxesListAddBySerialRenameAndGiveCameras() throws Exception {
        Activity main = sso("admin@quadeno.example", "Admin@1234");
        // The camera is created through the API first, so it appears in the picker that opens
        // after the new box is added.
        api("POST", "/core/v1/cameras/local", "{\"name\":\"Porch\",\"sourceStreamInfo\":{\"streamMain\":\"rtsp://127.0.0.1:8554/porch/main\","
                + "\"streamSub\":\"rtsp://127.0.0.1:8554/porch/sub\",\"width\":1280,\"height\":720},\"controllerInfo\":{\"proto\":\"manual\"}}");
        Activity boxes = click(drawer(main, R.id.menu_setting), R.id.vbox_setting);
        assertEquals(HubsActivity.class, boxes.getClass());
        dismissAlert();
        // rowWith gives the position of the row containing the text, which indexes the row texts
        // that rows() returns.
        assertTrue(rows(boxes).toString(), rows(boxes).get(rowWith(boxes, "QB0A1B2C3D4E")).contains("Box HQ"));
        // Called only for its lookup, which requires the row to be listed.
        rowWith(boxes, "Box Parking");
        boxes.findViewById(R.id.button_toolbar_right_icon_02).performClick();
        // A four-character serial is rejected with the length message. The twelve-character one is
        // accepted.
        typeIn(R.id.edit_text_dialog_input, "QB11");
        inDialog(R.id.button_ok);
        assertTrue(dialogTexts().contains(boxes.getString(R.string.msg_serial_number_invalid_length)));
        typeIn(R.id.edit_text_dialog_input, "QB1122334455");
        inDialog(R.id.button_ok);
        assertTrue(dialogTexts().contains(boxes.getString(R.string.info_box_add)));
        inDialog(R.id.button_ok);
        // the picker of local cameras for the new box: leave only Porch ticked, then OK
        RecyclerView picker = dialog().findViewById(R.id.lstItem);
        // A fixed measure and layout make the RecyclerView create view holders. Without it,
        // findViewHolderForAdapterPosition returns null.
        picker.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 800, 4000);
        for (int i = 0; i < picker.getAdapter().getItemCount(); i++) {
            View row = picker.findViewHolderForAdapterPosition(i).itemView;
            boolean porch = texts(row, new ArrayList<>()).contains("Porch");
            // A row counts as ticked when the activity's selected cameras include a camera whose
            // name is the row's first text.
            boolean ticked = ((HubsActivity) boxes).getSelectedCameras().stream().anyMatch(c -> c.getName().equals(texts(row, new ArrayList<>()).get(0)));
            // Toggles only rows whose state differs from the wanted one, so Porch ends up ticked
            // and every other row unticked.
            if (porch != ticked) row.findViewById(R.id.image_view_state).performClick();
            // Lays out again after each toggle, because the click can rebind the rows.
            picker.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            picker.layout(0, 0, 800, 4000);
        }
        inDialog(R.id.button_ok);
        Screens.settle();
        // Giving Porch to the box moves it from the local listing to the non-local one. Both
        // queries are checked.
        assertFalse(api("GET", "/core/v1/cameras/local-cameras?local=true&limit=1000&offset=0", null).contains("\"Porch\""));
        assertTrue(api("GET", "/core/v1/cameras/local-cameras?local=false&limit=1000&offset=0", null).contains("\"Porch\""));
        dismissAlert();
        assertTrue(rows(boxes).toString(), rows(boxes).toString().contains("QB1122334455"));
        list(boxes, 40000).findViewHolderForAdapterPosition(rowWith(boxes, "QB1122334455")).itemView.findViewById(R.id.button_action).performClick();
        Screens.settle();
        // An empty name is refused with the empty-field error before the valid rename.
        typeIn(R.id.edit_text_dialog_input, "");
        inDialog(R.id.button_ok);
        assertTrue(dialogTexts().contains(boxes.getString(R.string.ui_error_empty)));
        typeIn(R.id.edit_text_dialog_input, "Box Garage");
        inDialog(R.id.button_ok);
        Screens.settle();
        dismissAlert();
        assertTrue(rows(boxes).toString(), rows(boxes).get(rowWith(boxes, "QB1122334455")).contains("Box Garage"));
    }

    /** A box on the LAN: answers the app's SSDP search (the multicast group, here) and serves its description. */
    private static final class BoxOnTheLan implements AutoCloseable {
        final MulticastSocket ssdp;
        final HttpServer http;
        /**
         * Counts the matching searches received. The test reads it to show the app searched at
         * all.
         */
        int searches;

        BoxOnTheLan(String serial) throws Exception {
            System.setProperty("ssdp.ttl", "0"); // the app's search stays on this machine
            // Port 0 lets the system pick a free port, which the reply's LOCATION then carries.
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            // The description is marked unregistered, so the app should offer to add the box.
            byte[] hub = ("{\"serial\":\"" + serial + "\",\"model\":\"jetson\",\"name\":\"\",\"ip\":\"127.0.0.1\",\"registered\":false}").getBytes(StandardCharsets.UTF_8);
            http.createContext("/hub.json", ex -> {
                ex.sendResponseHeaders(200, hub.length);
                ex.getResponseBody().write(hub);
                ex.close();
            });
            http.start();
            ssdp = new MulticastSocket(null);
            // Address reuse is set before binding, so this socket can share the SSDP port 1900
            // with other sockets on the machine.
            ssdp.setReuseAddress(true);
            ssdp.bind(new InetSocketAddress(1900));
            ssdp.joinGroup(InetAddress.getByName("239.255.255.250"));
            String reply = "HTTP/1.1 200 OK\r\nST: upnp:vcloudcamhub\r\nUSN: uuid:" + serial + "::upnp:vcloudcamhub\r\nLOCATION: http://127.0.0.1:"
                    + http.getAddress().getPort() + "/hub.json\r\n\r\n";
            Thread t = new Thread(() -> {
                byte[] in = new byte[4096];
                try {
                    while (true) {
                        DatagramPacket p = new DatagramPacket(in, in.length);
                        ssdp.receive(p);
                        String m = new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8);
                        // Only searches for this device type get an answer. The replies begin with
                        // HTTP/1.1, so they are never answered again.
                        if (m.startsWith("M-SEARCH") && m.contains("ST: upnp:vcloudcamhub")) {
                            searches++;
                            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
                            // answers twice, as SSDP devices do over UDP
                            ssdp.send(new DatagramPacket(out, out.length, p.getSocketAddress()));
                            ssdp.send(new DatagramPacket(out, out.length, p.getSocketAddress()));
                        }
                    }
                } catch (Exception closed) {
                }
            });
            t.setDaemon(true);
            t.start();
        }

        @Override
        public void close() {
            ssdp.close();
            http.stop(0);
        }
    }

    @Test
    public void boxesScanFindsABoxOnTheLan() throws Exception {
        try (BoxOnTheLan box = new BoxOnTheLan("QB99887766AA")) {
            Activity boxes = click(drawer(sso("admin@quadeno.example", "Admin@1234"), R.id.menu_setting), R.id.vbox_setting);
            dismissAlert();
            // Discovery is asynchronous. This settles up to 25 times until the serial is listed.
            for (int i = 0; i < 25 && !rows(boxes).toString().contains("QB99887766AA"); i++) Screens.settle();
            assertTrue(box.searches > 0);
            for (int i = 0; i < 3; i++) Screens.settle();
            // More settling, then exactly one row, shows that the doubled replies are merged and
            // not listed twice.
            assertEquals(1, rows(boxes).stream().filter(r -> r.contains("QB99887766AA")).count());
            String found = rows(boxes).get(rowWith(boxes, "QB99887766AA"));
            // The found box shows its model and an Add button, and the boxes already registered
            // are still listed.
            assertTrue(found, found.contains("jetson") && found.contains(boxes.getString(R.string.button_add)));
            rowWith(boxes, "Box HQ");
        }
    }

    @Test
    public void addCameraThroughABox() throws Exception {
        Activity cameras = cameras(sso("admin@quadeno.example", "Admin@1234"));
        Activity boxes = click(click(cameras, R.id.button_toolbar_right_icon_01), R.id.button_add_camera_vbox);
        assertEquals(ListHubActivity.class, boxes.getClass());
        dismissAlert();
        Activity add = openRow(boxes, rowWith(boxes, "QB0F9E8D7C6B"));
        assertEquals(AddCameraActivity.class, add.getClass());
        // The box's camera list loads in steps, so the test settles four times before reading it.
        for (int i = 0; i < 4; i++) Screens.settle();
        dismissAlert();
        list(add, 40000).findViewHolderForAdapterPosition(rowWith(add, "IPC-Ramp")).itemView.findViewById(R.id.button_action).performClick();
        typeIn(R.id.edit_text_dialog_input_username, "admin");
        typeIn(R.id.edit_text_dialog_input_password, "wrong");
        inDialog(R.id.button_ok);
        // A wrong camera password keeps the credentials dialog open with its error visible.
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.text_view_error).getVisibility());
        typeIn(R.id.edit_text_dialog_input_password, "ramp1234");
        inDialog(R.id.button_ok);
        assertTrue(dialogTexts().toString(), dialogTexts().contains(add.getString(R.string.info_add_camera_completed)));
        // The camera added through the box must appear in the account's camera list on the server.
        assertTrue(api("GET", "/core/v1/cameras?offset=0&limit=1000", null).contains("IPC-Ramp"));
    }

    /** The phone on Wi-Fi (this machine), then Add camera, then Add a local camera. */
    private static Activity localCameras(Activity cameras) throws Exception {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        // The connection info gets a loopback address, so a scan of the phone's network reaches
        // cameras on this machine.
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf(wifi).setConnectionInfo(info);
        return click(click(cameras, R.id.button_toolbar_right_icon_01), R.id.button_add_camera_local);
    }

    @Test
    public void addLocalCameraByHandWithAnOnvifUrlOrRtspStreams() throws Exception {
        Activity cameras = cameras(sso("admin@quadeno.example", "Admin@1234"));
        Activity local = localCameras(cameras);
        for (int i = 0; i < 3; i++) Screens.settle();
        dismissAlert();
        Activity add = click(local, R.id.button_toolbar_right_icon_02);
        assertEquals(AddLocalCameraActivity.class, add.getClass());
        type(add, R.id.onvif_url_input, "http://127.0.0.2");
        type(add, R.id.onvif_username_input, "admin");
        type(add, R.id.onvif_password_input, "admin123");
        add.findViewById(R.id.button_toolbar_right_icon_01).performClick();
        // A missing camera name is caught on the screen before any request, so the error shows at
        // once.
        assertEquals(View.VISIBLE, add.findViewById(R.id.onvif_camera_name_error).getVisibility());
        type(add, R.id.onvif_camera_name_input, "Gate ONVIF");
        add.findViewById(R.id.button_toolbar_right_icon_01).performClick();
        for (int i = 0; i < 2; i++) Screens.settle();
        assertTrue(dialogTexts().toString(), dialogTexts().contains(add.getString(R.string.local_camera_added_success)));
        // Cancel closes the success dialog and stays on the add screen, so the stream form can be
        // tried next.
        inDialog(R.id.button_cancel);

        add.findViewById(R.id.button_stream_mode).performClick();
        type(add, R.id.stream_camera_name_input, "Yard");
        type(add, R.id.stream1_input, "rtsp://127.0.0.1:8554/yard/main");
        type(add, R.id.stream2_input, "rtsp://127.0.0.1:8554/yard/sub");
        add.findViewById(R.id.button_toolbar_right_icon_01).performClick();
        // Stream mode takes the camera name and two RTSP URLs, and waits five settles for the save
        // to finish.
        for (int i = 0; i < 5; i++) Screens.settle();
        assertTrue(dialogTexts().toString(), dialogTexts().contains(add.getString(R.string.local_camera_added_success)));
        String added = api("GET", "/core/v1/cameras/local-cameras?local=true&limit=1000&offset=0", null);
        assertTrue(added, added.contains("\"Gate ONVIF\"") && added.contains("yard/main"));
    }

    @Test
    public void addLocalCameraFoundByOnvifDiscovery() throws Exception {
        Activity cameras = cameras(sso("admin@quadeno.example", "Admin@1234"));
        Activity local = localCameras(cameras);
        assertEquals(LocalCameraActivity.class, local.getClass());
        dismissAlert();
        for (int i = 0; i < 3; i++) Screens.settle();
        dismissAlert();
        list(local, 40000).findViewHolderForAdapterPosition(rowWith(local, "IPCamera 127.0.0.1")).itemView.findViewById(R.id.button_select).performClick();
        Dialog auth = dialog();
        ((EditText) auth.findViewById(R.id.edit_text_dialog_input_username)).setText("admin");
        ((EditText) auth.findViewById(R.id.edit_text_dialog_input_password)).setText("nope");
        auth.findViewById(R.id.button_ok).performClick();
        for (int i = 0; i < 2; i++) Screens.settle();
        // The dialog is kept, because after a rejected password the same dialog stays open with
        // its error.
        assertEquals(View.VISIBLE, auth.findViewById(R.id.text_view_error).getVisibility());
        ((EditText) auth.findViewById(R.id.edit_text_dialog_input_password)).setText("admin123");
        auth.findViewById(R.id.button_ok).performClick();
        for (int i = 0; i < 2; i++) Screens.settle();
        assertTrue(dialogTexts().contains(local.getString(R.string.local_camera_added_success)));
        String saved = api("GET", "/core/v1/cameras/local-cameras?local=true&limit=1000&offset=0", null);
        assertTrue(saved.contains("IPCamera"));

        // the camera's password changes: the saved one no longer opens it, and the scan still lists the camera
        JsonObject camera = null;
        for (JsonElement c : JsonParser.parseString(saved).getAsJsonArray()) if (c.toString().contains("IPCamera")) camera = c.getAsJsonObject();
        // The saved record is edited and sent back by PUT, so the server now holds a password that
        // no longer opens the camera.
        camera.getAsJsonObject("controllerInfo").addProperty("id", 5);
        camera.getAsJsonObject("controllerInfo").addProperty("password", "changed");
        api("PUT", "/core/v1/cameras", camera.toString());
        Activity again = localCameras(cameras);
        dismissAlert();
        for (int i = 0; i < 3; i++) Screens.settle();
        dismissAlert();
        // A fresh scan must still list the discovered camera, even though its saved credentials
        // now fail.
        rowWith(again, "IPCamera 127.0.0.1");
    }
}
