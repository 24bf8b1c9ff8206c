package app.router.routes;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.torlanix.ContentFragmentHolderActivity;
import com.torlanix.MainActivity;
import com.torlanix.nineyirouter.RouteMeta;
import com.torlanix.nineyirouter.Router;
import com.torlanix.switchlang.SwitchLangFragment;

import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A fragment route given a container code (FragmentCodeRegistrar) shows its fragment in that
 * container of the screen it is opened from; without one it opens in the generic host activity.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentCodeRouteTest {

    private static final int CONTENT_FRAME = com.torlanix.R.id.content_frame;

    private static final String LANGUAGE_KEY = "com.torlanix.switchlang.SwitchLangFragment";

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void fragmentRouteWithACodeShowsInThatContainerOfTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity main = new AppDriver().run(AppDriver.launcherIntent(null), 1000, 30000);
        assertEquals(MainActivity.class, main.getClass());
        FragmentManager fragments = ((MainActivity) main).getSupportFragmentManager();
        // Forget the screens the start itself opened.
        while (shadowOf(app).getNextStartedActivity() != null) { }

        // Without a code: the generic host activity shows the fragment.
        Router.build(LANGUAGE_KEY).routeWithCallback(main, null);
        Intent holder = shadowOf(app).getNextStartedActivity();
        assertEquals(ContentFragmentHolderActivity.class.getName(), holder.getComponent().getClassName());

        // With the content frame's code: the main screen itself shows it, no screen is started.
        RouteMeta meta = Router.build(LANGUAGE_KEY);
        meta.configureArgs(new FragmentCodeRegistrar(CONTENT_FRAME));
        meta.routeWithCallback(main, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(fragments.findFragmentById(CONTENT_FRAME) instanceof SwitchLangFragment);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
