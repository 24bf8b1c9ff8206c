package app.bottomnav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torlanix.MainActivity;
import com.torlanix.activity.NyBaseContentFragmentActivity;
import com.torlanix.views.NyBottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.ClosableFragment;
import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A content activity (NyBaseContentFragmentActivity) hosts its fragment and shows the bottom
 * navigation with the footer sections from the stub server; a tap routes and the chosen icon is
 * kept for every bar.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomNavTest {

    /** The smallest content activity: hosts one closable fragment. */
    public static class HostActivity extends NyBaseContentFragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(com.torlanix.R.style.MainTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public Fragment createContentFragment() {
            return new ClosingFragment();
        }
    }

    public static class ClosingFragment extends Fragment implements ClosableFragment {
        boolean closed;

        @Override
        public void onClose() {
            closed = true;
        }
    }

    private final List<ActivityController<HostActivity>> controllers = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Before
    @After
    public void clearChoice() {
        RuntimeEnvironment.getApplication()
                .getSharedPreferences("BOTTOM_NAVIGATION_PREFERENCE", Context.MODE_PRIVATE).edit().clear().commit();
    }

    @After
    public void finishActivities() {
        for (ActivityController<HostActivity> c : controllers) c.pause().stop().destroy();
    }

    /** Starts a host activity and waits until its bar shows the server's sections. */
    private HostActivity open() throws Exception {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        controllers.add(controller);
        HostActivity activity = controller.get();
        NyBottomNavigationView bar = bar(activity);
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && bar.getChildCount() == 0) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return activity;
    }

    private static NyBottomNavigationView bar(Activity activity) {
        return activity.findViewById(com.torlanix.R.id.bottom_navigation_view);
    }

    private static List<String> titles(NyBottomNavigationView bar) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            titles.add(((TextView) ((ViewGroup) bar.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        return titles;
    }

    private static int selectedIndex(NyBottomNavigationView bar) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i).isSelected()) return i;
        }
        return -1;
    }

    @Test
    public void hostsFragmentAndShowsServerFooter() throws Exception {
        HostActivity activity = open();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(com.torlanix.R.id.content_frame) instanceof ClosingFragment);
        NyBottomNavigationView bar = bar(activity);
        assertEquals(Arrays.asList("Home", "Categories", "Best Sellers", "Cart", "Member"), titles(bar));
        // Nothing chosen yet.
        assertEquals(-1, selectedIndex(bar));
    }

    @Test
    public void tapRoutesAndKeepsChosenIcon() throws Exception {
        HostActivity activity = open();
        NyBottomNavigationView bar = bar(activity);
        bar.getChildAt(0).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the Home section started nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, selectedIndex(bar));

        // A tap on the icon itself routes too and moves the choice.
        View cartIcon = ((ViewGroup) bar.getChildAt(3)).getChildAt(0);
        cartIcon.performClick();
        assertEquals(3, selectedIndex(bar));

        // Another bar shows the same chosen icon.
        assertEquals(3, selectedIndex(bar(open())));
    }

    @Test
    public void backPopsContentThenFinishTellsClosableFragment() throws Exception {
        HostActivity activity = open();
        ClosingFragment fragment = (ClosingFragment) activity.getSupportFragmentManager()
                .findFragmentById(com.torlanix.R.id.content_frame);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(com.torlanix.R.id.content_frame, new Fragment()).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();

        // Back pops the content's back stack and keeps the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertFalse(activity.isFinishing());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(com.torlanix.R.id.content_frame) == fragment);

        // Closing the activity tells the closable fragment first.
        assertFalse(fragment.closed);
        activity.finish();
        assertTrue(fragment.closed);
    }
}
