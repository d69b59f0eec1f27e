/*
 * Runs the live and playback screens at the tablet size the sw800dp qualifiers set, where the
 * group list sits in the right drawer panel instead of its own screen. Tests pick a group or a
 * camera in that panel, confirm with the panel's toolbar icon, and read the titles the screen then
 * shows. One test rebuilds the live screen and checks that its panel holds only the new instance's
 * group view.
 */
package vn.com.quadeno.vcloudcam.live;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import vn.com.quadeno.vcloudcam.R;
import vn.com.quadeno.vcloudcam.Screens;
import vn.com.quadeno.vcloudcam.app.App;
import vn.com.quadeno.vcloudcam.ui.main.MainActivity;
import vn.com.quadeno.vcloudcam.ui.playback.PlaybackActivity;

/** On a tablet the camera groups are chosen in the right drawer panel of the live screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw800dp-w800dp-h1280dp")
public class GroupDrawerTest {

    @BeforeClass
    public static void backend() {
        Screens.backend();
    }

    @Test
    public void choosingAGroupInTheDrawerPanelReloadsTheLiveCameras() {
        MainActivity main = (MainActivity) Screens.login(Screens.launch(), "quadeno.operator", "Operator@1234");
        Screens.settle();
        View panel = main.findViewById(R.id.nav_view_right_content);
        RecyclerView list = panel.findViewById(R.id.recyclerview_list_items);
        View indoor = null;
        // Keeps the last laid-out row whose label starts with Indoor. When there is none, indoor
        // stays null and the click below throws NullPointerException.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.text_view_name);
            if (label != null && label.getText().toString().startsWith("Indoor")) indoor = list.getChildAt(i);
        }
        indoor.findViewById(R.id.image_view_state).performClick();
        Screens.settle();
        panel.findViewById(R.id.button_toolbar_right_icon_01).performClick();
        Screens.settle();
        // The title is checked after one settle, and the page count only after another.
        assertEquals("Indoor", ((TextView) main.findViewById(R.id.text_view_group_camera_title)).getText().toString());
        Screens.settle();
        assertEquals("1 / 3", ((TextView) main.findViewById(R.id.text_current_pager)).getText().toString());

        TextView search = panel.findViewById(R.id.txt_search_cameragroup);
        // The keyboard action runs before typing, and the clear button must still appear for the
        // non-empty query.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        search.setText("Ind");
        assertEquals(View.VISIBLE, panel.findViewById(R.id.button_clear_text).getVisibility());
    }

    @Test
    public void afterTheScreenIsRebuiltOnRotationItsDrawerHoldsOnlyItsOwnPanel() {
        MainActivity main = (MainActivity) Screens.login(Screens.launch(), "quadeno.operator", "Operator@1234");
        Screens.settle();
        // recreate() rebuilds the activity as a rotation would, and the new instance is read from
        // App.instance.
        main.recreate();
        Screens.settle();
        MainActivity rotated = (MainActivity) App.instance.getCurrentActivity();
        ViewGroup panel = rotated.findViewById(R.id.nav_view_right_content);
        // Exactly one child, the new groupView's view, means no view from the old instance is left
        // in the panel.
        assertEquals(1, panel.getChildCount());
        assertEquals(rotated.groupView.getView(), panel.getChildAt(0));
    }

    @Test
    public void choosingACameraInThePlaybackDrawerPanelLoadsItsRecordings() {
        MainActivity main = (MainActivity) Screens.login(Screens.launch(), "quadeno.operator", "Operator@1234");
        Screens.settle();
        Screens.pressPlayback(main);
        PlaybackActivity playback = (PlaybackActivity) Screens.follow(main);
        View panel = playback.findViewById(R.id.nav_view_right_content);
        RecyclerView list = panel.findViewById(R.id.recyclerview_list_items);
        View indoor = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.text_view_name);
            if (label != null && label.getText().toString().startsWith("Indoor")) indoor = list.getChildAt(i);
        }
        indoor.performClick();
        Screens.settle();
        indoor.findViewById(2).findViewById(R.id.image_view_state).performClick();
        Screens.settle();
        panel.findViewById(R.id.button_toolbar_right_icon_01).performClick();
        Screens.settle();
        // Two settles let the chosen camera's recordings load before the titles are read.
        Screens.settle();
        // The chosen camera, Lobby from the Indoor group, replaces the camera playback opened
        // with.
        assertEquals("Lobby", ((TextView) playback.findViewById(R.id.text_view_camera_name)).getText().toString());
        assertEquals("Indoor", ((TextView) playback.findViewById(R.id.group_camera_title)).getText().toString());
    }
}
