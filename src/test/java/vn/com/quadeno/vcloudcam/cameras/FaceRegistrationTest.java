/*
 * Robolectric test of face registration opened from the drawer, built on CameraManagementTest's
 * static helpers. A wrong organisation key must show an error in the dialog, and a correct one
 * opens the registration screen. Submitting with only the id and name must show the
 * required-fields message. After the office is filled in and two gallery photos are added,
 * submitting must show the success message. The gallery pick is done by hand: the pick intent is
 * captured and answered with a PNG written to a temp file.
 */
package vn.com.quadeno.vcloudcam.cameras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.quadeno.vcloudcam.cameras.CameraManagementTest.dialog;
import static vn.com.quadeno.vcloudcam.cameras.CameraManagementTest.dialogTexts;
import static vn.com.quadeno.vcloudcam.cameras.CameraManagementTest.drawer;
import static vn.com.quadeno.vcloudcam.cameras.CameraManagementTest.start;
import static vn.com.quadeno.vcloudcam.cameras.CameraManagementTest.inDialog;
import static vn.com.quadeno.vcloudcam.cameras.CameraManagementTest.type;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.appcompat.app.AlertDialog;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import vn.com.quadeno.vcloudcam.R;
import vn.com.quadeno.vcloudcam.Screens;
import vn.com.quadeno.vcloudcam.ui.repoai.FaceRegistrationActivity;
import vn.com.quadeno.vcloudcam.ui.repoai.PhotoItemView;

/** Face registration from the drawer: the organisation key, photos from the gallery, the form sent. */
@RunWith(RobolectricTestRunner.class)
public class FaceRegistrationTest {

    @BeforeClass
    public static void backend() {
        // Runs once before the test so the backend exists before the app is launched.
        Screens.backend();
    }

    private static void addPhotoFromGallery(Activity face, int color) throws Exception {
        LinearLayout row = face.findViewById(R.id.imgs_container_view_00);
        ((PhotoItemView) row.getChildAt(row.getChildCount() - 1)).getBtnAddPhoto().performClick();
        AlertDialog sources = (AlertDialog) dialog();
        // The source dialog's item at position 1 must lead to a pick intent, which the next lines
        // assert.
        sources.getListView().performItemClick(null, 1, 1);
        Screens.settle();
        ShadowActivity.IntentForResult pick = shadowOf(face).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A 64x64 PNG in a single colour is written to a temp file so each call supplies a
        // distinct real image through a file URI.
        File file = File.createTempFile("face", ".png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Robolectric starts no picker, so the pick result is delivered by hand with RESULT_OK and
        // the file's URI.
        shadowOf(face).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Screens.settle();
    }

    @Test
    public void orgKeyPhotosAndRegisterAFace() throws Exception {
        // Granted up front so no permission request comes between the add tap and the pick intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity main = Screens.login(start(), "quadeno.localadmin", "Local@1234");
        drawer(main, R.id.menu_face_registration);
        ((EditText) dialog().findViewById(R.id.edit_text_dialog_input)).setText("QDN-WRONG");
        inDialog(R.id.button_ok);
        assertTrue(dialogTexts().contains(main.getString(R.string.org_key_code_messsage_error)));
        ((EditText) dialog().findViewById(R.id.edit_text_dialog_input)).setText("QDN-FACE-2024");
        inDialog(R.id.button_ok);
        // Only the accepted key starts the registration screen.
        Activity face = Screens.follow(main);
        assertEquals(FaceRegistrationActivity.class, face.getClass());

        type(face, R.id.id_text_view, "NV100");
        type(face, R.id.full_name_text_view, "Tran Binh");
        face.findViewById(R.id.button_toolbar_right_icon_01).performClick();
        Screens.settle();
        // Id and name alone must be rejected with the required-fields message, which is dismissed
        // with OK.
        assertTrue(dialogTexts().contains(face.getString(R.string.repoai_register_required_fields)));
        inDialog(R.id.button_ok);

        type(face, R.id.office_text_view, "Security");
        addPhotoFromGallery(face, Color.RED);
        addPhotoFromGallery(face, Color.BLUE);
        LinearLayout row = face.findViewById(R.id.imgs_container_view_00);
        // Two added photos plus the slot whose add button is used give three children.
        assertEquals(3, row.getChildCount());
        face.findViewById(R.id.button_toolbar_right_icon_01).performClick();
        // Three settle rounds let the form send and the result dialog appear; the dialog's texts
        // are the failure message.
        for (int i = 0; i < 3; i++) Screens.settle();
        assertTrue(dialogTexts().toString(), dialogTexts().contains(face.getString(R.string.repoai_register_success_message)));
    }
}
