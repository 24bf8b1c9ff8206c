package app.brivanor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.torlanix.MainActivity;
import com.torlanix.R;
import com.torlanix.brivanor.v3.BrivaNorFragmentV3;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member zone from the app's start (issue #16): a logged-in member's tap on the bottom
 * navigation's member tab shows the zone in the main screen, filled by the member calls in their
 * two stages from the stub server (member.json).
 */
@RunWith(RobolectricTestRunner.class)
public class MemberZoneTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @After
    public void logOut() {
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, Context.MODE_PRIVATE)
                .edit().remove(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID).commit();
    }

    @Test
    public void theMemberTabShowsTheMembersZoneWithTheServersData() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, Context.MODE_PRIVATE)
                .edit().putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
        Activity main = new AppDriver().run(AppDriver.launcherIntent(null), 2000, 30000);
        assertEquals(MainActivity.class, main.getClass());
        ViewGroup bar = main.findViewById(R.id.bottom_navigation_view);
        for (int i = 0; i < 200 && bar.getChildCount() < 5; i++) idle();
        bar.getChildAt(4).performClick();
        List<String> texts = AppDriver.texts(main);
        for (int i = 0; i < 200 && !texts.contains("Loyalty points: 1,280"); i++) {
            idle();
            texts = AppDriver.texts(main);
        }
        assertTrue(((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof BrivaNorFragmentV3);
        assertTrue(texts.toString(), texts.contains("Mei Lin"));
        assertTrue(texts.toString(), texts.contains("Gold"));
        assertTrue(texts.toString(), texts.contains("Loyalty points: 1,280"));
        assertTrue(texts.toString(), texts.contains("To ship 1 · Shipping 2 · Arrived 0"));

        // Its coupon link (BrivaNorNavigationHandler) opens the member's coupons.
        while (started() != null) { }
        main.findViewById(R.id.brivanor_coupon).performClick();
        assertEquals(com.torlanix.module.coupon.uiv2.main.WelvoNixActivityV2.class.getName(), started().getComponent().getClassName());
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
    }
}
