/*
 * Opens the coupon centre V2 through a launcher intent that carries a dynamic link to the web
 * host's coupon history path, once as a member with history and once as a member without any. The
 * screen is read as one list: the classic view texts from AppDriver.texts, followed by every text
 * in the Compose semantics tree, rebuilt on each polling round. The empty page's button is a
 * classic view found by id, and tapping it must bring up the shop's coupons.
 */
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
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import java.util.ArrayList;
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

    /**
     * Starts AppDriver's server once, because the history lists and the shop's list come from it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Returns the first view that implements RootForTest, or null; the loop condition's instanceof
     * check ends the loop at once for views that are not groups.
     */
    private static RootForTest composeRoot(View view) {
        if (view instanceof RootForTest) return (RootForTest) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RootForTest found = composeRoot(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Opens the history link as member [memberId]; the screen's view texts and Compose texts once [want] show or after 10 s. */
    private static List<String> open(long memberId, Activity[] centre, String... want) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, 0).edit()
                .putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, memberId).commit();
        centre[0] = new AppDriver().run(AppDriver.launcherIntent("https://torlanix.page.link/?link=" + config.AppConfig.getWebHost() + "ecoupon/history"), 2000, 30000);
        // The activity returned by run must be the V2 centre itself, proving that the link routed
        // straight to it.
        assertEquals(WelvoNixActivityV2.class, centre[0].getClass());
        return await(centre[0], want);
    }

    /**
     * Stops once every wanted text is present or after 200 rounds of 50 ms sleep plus 50 ms of
     * looper time. With no wanted texts, containsAll is true at once, so no round runs and the
     * list comes back empty.
     */
    private static List<String> await(Activity centre, String... want) throws Exception {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 200 && !texts.containsAll(Arrays.asList(want)); i++) {
            Thread.sleep(50);
            Snapshot.Companion.sendApplyNotifications();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            RootForTest root = composeRoot(centre.getWindow().getDecorView());
            // The root is measured and laid out before reading, so newly composed rows have
            // semantics nodes.
            if (root != null) root.measureAndLayoutForTest();
            texts = AppDriver.texts(centre);
            if (root != null) collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        }
        return texts;
    }

    /**
     * Appends every text node in pre-order, duplicates included, because callers only test
     * membership.
     */
    private static void collect(SemanticsNode node, List<String> out) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            node.getConfig().get(SemanticsProperties.INSTANCE.getText()).forEach(t -> out.add(t.getText()));
        }
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }

    @Test
    public void historyLinkShowsTheMembersUsedAndExpiredCoupons() throws Exception {
        // Both coupon titles and their two status labels must show, so each history state, used
        // and expired, is covered.
        List<String> want = Arrays.asList("NT$30 off", "Used on the website", "NT$20 off bags", "Expired");
        List<String> texts = open(1001L, new Activity[1], want.toArray(new String[0]));
        assertTrue(texts.toString(), texts.containsAll(want));
    }

    /** No history: the empty page; its button turns to the shop's coupons tab, which reads its list. */
    @Test
    public void noHistoryShowsTheEmptyPageWhoseButtonOpensTheShopsCoupons() throws Exception {
        Activity[] centre = new Activity[1];
        // Member 1002 has no history, so the empty page's message is awaited.
        List<String> texts = open(1002L, centre, "No coupon history yet.");
        assertTrue(texts.toString(), texts.contains("No coupon history yet."));
        // The empty page's button is looked up by id from the decor view, because it is a classic
        // view.
        centre[0].getWindow().getDecorView().findViewById(com.torlanix.R.id.coupon_history_empty_button).performClick();
        // After the button's tap, the shop's list loads asynchronously, so one of its coupons is
        // awaited.
        texts = await(centre[0], "NT$100 off over NT$1,000");
        assertTrue(texts.toString(), texts.contains("NT$100 off over NT$1,000"));
    }
}
