package vn.com.quadeno.vcloudcam;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the app under Robolectric, Application first, then the launcher
 * activity from its launcher intent, against the back-end stand-in. With -Dstart.login=user:password
 * it logs in on the welcome screen. It saves a screenshot of what shows to -Dstart.screenshot
 * (default target/start.png) and prints where.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void backend() {
        Screens.backend();
    }

    @Test
    public void start() throws Exception {
        Activity shown = Screens.launch();
        String login = System.getProperty("start.login", "");
        if (!login.isEmpty()) {
            shown = Screens.login(shown, login.substring(0, login.indexOf(':')), login.substring(login.indexOf(':') + 1));
        }
        View root = shown.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File file = new File(System.getProperty("start.screenshot", "target/start.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Showing " + shown.getClass().getSimpleName() + "; screenshot: " + file);
    }
}
