/*
 * Start-up check: with BackendStub started once for the class, the launcher intent is followed
 * screen by screen and must end on WelcomeActivity when no session is stored.
 */
package vn.com.quadeno.vcloudcam;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import vn.com.quadeno.vcloudcam.ui.login.WelcomeActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void backend() {
        Screens.backend();
    }

    @Test
    public void theLauncherShowsWelcomeWhenNoSessionIsStored() {
        assertEquals(WelcomeActivity.class, Screens.launch().getClass());
    }
}
