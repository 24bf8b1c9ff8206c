package com.torlanix.module.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.node.RootForTest;
import com.torlanix.module.coupon.uiv2.main.WelvoNixActivityV2;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import launch.AppDriver;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A coupon-history link opens the coupon centre V2 on its History tab with the member's used and expired coupons. */
@RunWith(RobolectricTestRunner.class)
public class CouponHistoryTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    private static RootForTest composeRoot(View view) {
        if (view instanceof RootForTest) return (RootForTest) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RootForTest found = composeRoot(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void historyLinkShowsTheMembersUsedAndExpiredCoupons() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, 0).edit()
                .putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
        Activity centre = new AppDriver().run(AppDriver.launcherIntent("https://torlanix.page.link/?link=" + config.AppConfig.getWebHost() + "ecoupon/history"), 2000, 30000);
        assertEquals(WelvoNixActivityV2.class, centre.getClass());
        List<String> want = Arrays.asList("NT$30 off", "Used on the website", "NT$20 off bags", "Expired");
        List<String> texts = AppDriver.texts(centre);
        for (int i = 0; i < 200 && !texts.containsAll(want); i++) {
            Thread.sleep(50);
            Snapshot.Companion.sendApplyNotifications();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            RootForTest root = composeRoot(centre.getWindow().getDecorView());
            if (root != null) root.measureAndLayoutForTest();
            texts = AppDriver.texts(centre);
        }
        assertTrue(texts.toString(), texts.containsAll(want));
    }
}
