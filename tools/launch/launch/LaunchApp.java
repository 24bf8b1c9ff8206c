package launch;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stubserver.StubServer;

/**
 * The README's start command: starts the stub server, then the app from its launcher activity
 * under Robolectric (with -Dlaunch.data=URL as the launch intent's data), and writes a screenshot
 * of the screen it reaches (-Dlaunch.out, default target/screen.png) and the texts that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    private static StubServer stub;

    @BeforeClass
    public static void startServer() throws Exception {
        stub = AppDriver.server();
    }

    @Test
    public void launch() throws Exception {
        AppDriver driver = new AppDriver();
        Activity reached = driver.run(AppDriver.launcherIntent(System.getProperty("launch.data")), 3000, 30000);
        File out = new File(System.getProperty("launch.out", "target/screen.png"));
        AppDriver.screenshot(reached, out);
        System.out.println("Reached: " + reached.getClass().getName());
        System.out.println("Screenshot: " + out.getAbsolutePath());
        System.out.println("Texts shown:");
        for (String text : AppDriver.texts(reached)) System.out.println("  " + text);
        System.out.println("Server calls: " + stub.requests());
    }
}
