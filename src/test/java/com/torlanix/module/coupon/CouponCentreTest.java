/*
 * Drives the Compose coupon centre V2 through Robolectric, reading its screen from the Compose
 * semantics tree rather than from views. Texts are collected into an insertion-ordered map from
 * each text to the first node that shows it, so map order follows the tree and lets a test work
 * out which title sits beside which button. Taps invoke a node's semantics click action and then
 * idle the looper. The tests reach the centre from the side menu, open a member's ticket and its
 * detail, and narrow the shop's coupons with the filter sheet and then restore them. Member 1001
 * is stored before each test and may be overridden.
 */
package com.torlanix.module.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.recyclerview.widget.RecyclerView;
import com.torlanix.module.coupon.uiv2.main.WelvoNixActivityV2;
import com.torlanix.navigationpage.NavigationPageActivity;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import launch.AppDriver;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The coupon centre V2 from the side menu's coupon entry: the shop's coupons, taking one, my coupons. */
@RunWith(RobolectricTestRunner.class)
public class CouponCentreTest {

    /**
     * Starts AppDriver's server once for the class, because every coupon list, take and filter
     * answer comes from it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Stores member 1001 in the app's preferences before each test so screens load as that member;
     * commit writes synchronously, so the value is in place before the app launches.
     */
    @Before
    public void loggedIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, 0).edit()
                .putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
    }

    /**
     * Returns the first TextView, depth-first, whose text equals the string exactly, or null.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Returns the first view in the tree that implements RootForTest, which is the view hosting
     * the Compose content, or null before that content is attached.
     */
    private static RootForTest composeRoot(View view) {
        if (view instanceof RootForTest) return (RootForTest) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RootForTest found = composeRoot(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Walks the unmerged semantics tree in pre-order; putIfAbsent keeps the first node for a text.
     * For example, two "Take" buttons map to the upper one, and later lookups by text rely on
     * that.
     */
    private static void collect(SemanticsNode node, Map<String, SemanticsNode> out) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            node.getConfig().get(SemanticsProperties.INSTANCE.getText()).forEach(t -> out.putIfAbsent(t.getText(), node));
        }
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }

    /** The screen's Compose texts (first node of each), once all [texts] show or after 10 s. */
    private static Map<String, SemanticsNode> await(Activity screen, String... texts) throws InterruptedException {
        return await(screen, nodes -> nodes.keySet().containsAll(java.util.Arrays.asList(texts)));
    }

    /**
     * Each round sleeps 50 ms, sends snapshot apply notifications so state written outside
     * composition schedules a recomposition, advances the looper 50 ms, and measures and lays out
     * the root before reading the tree. After 200 rounds the last map is returned whether or not
     * the predicate held, so callers assert on it.
     */
    private static Map<String, SemanticsNode> await(Activity screen, java.util.function.Predicate<Map<String, SemanticsNode>> done) throws InterruptedException {
        Map<String, SemanticsNode> nodes = new LinkedHashMap<>();
        for (int i = 0; i < 200; i++) {
            Thread.sleep(50);
            Snapshot.Companion.sendApplyNotifications();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            RootForTest root = composeRoot(screen.getWindow().getDecorView());
            // The map is rebuilt every round, so texts from an earlier frame cannot satisfy the
            // predicate.
            nodes.clear();
            // With no Compose root yet, the round ends with an empty map and the predicate is not
            // tested.
            if (root == null) continue;
            root.measureAndLayoutForTest();
            collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), nodes);
            if (done.test(nodes)) break;
        }
        return nodes;
    }

    /**
     * Invokes the node's OnClick semantics action directly instead of dispatching a touch, then
     * idles so the effects of the click run before the caller reads the screen again.
     */
    private static void tap(SemanticsNode node) {
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sideMenuCouponEntryOpensTheCentreAndATakenCouponMovesToMyCoupons() throws Exception {
        AppDriver driver = new AppDriver();
        driver.run(AppDriver.launcherIntent(null), 1000, 30000);
        Activity side = driver.start(new Intent(RuntimeEnvironment.getApplication(), NavigationPageActivity.class));
        RecyclerView list = side.findViewById(com.torlanix.R.id.sidebar_list);
        View entry = null;
        // Once the sidebar has items, each round scrolls to the last one and measures and lays out
        // the list, so rows near its end are bound before the search for "Coupons".
        for (int i = 0; i < 200 && entry == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
            }
            entry = findText(side.getWindow().getDecorView(), "Coupons");
        }
        // On failure, the message lists every text the side menu shows.
        assertNotNull(AppDriver.texts(side).toString(), entry);
        ((View) entry.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the coupon entry opened nothing", opened);
        assertEquals(WelvoNixActivityV2.class.getName(), opened.getComponent().getClassName());

        Activity centre = driver.start(opened);
        // "Take" is not awaited but is asserted, so at least one coupon must still be takeable
        // alongside one already taken.
        Map<String, SemanticsNode> nodes = await(centre, "NT$100 off over NT$1,000", "10% off shoes", "Free shipping", "Taken");
        assertTrue(nodes.keySet().toString(), nodes.keySet().containsAll(java.util.Arrays.asList(
                "NT$100 off over NT$1,000", "10% off shoes", "Free shipping", "Take", "Taken")));
        // Other tests may have taken coupons this run: the coupon taken here is the one before the first "Take".
        java.util.List<String> shown = new java.util.ArrayList<>(nodes.keySet());
        // Worked example: keys [..., "10% off shoes", "Take", ...] give taken = "10% off shoes",
        // because a coupon's title comes before its button in tree order.
        String taken = shown.get(shown.indexOf("Take") - 1);
        // nodes.get("Take") is the first "Take" node, the same one whose title was picked above.
        tap(nodes.get("Take"));
        // The confirmation is awaited because the take is a server round trip.
        nodes = await(centre, "Coupon taken.");
        assertTrue(nodes.keySet().toString(), nodes.containsKey("Coupon taken."));

        tap(nodes.get("My coupons"));
        // The pager keeps the shop's tab composed beside it: the member's tab is the texts from its "Filter" to the shop's message,
        // those placed (a row the filter takes away stays composed for reuse, unplaced).
        java.util.function.Function<Map<String, SemanticsNode>, java.util.List<String>> mine = n -> {
            // Until the confirmation shows, the result is empty; if "Filter" were absent, indexOf
            // would give -1 and the sublist would start at the first key.
            java.util.List<String> texts = new java.util.ArrayList<>(n.keySet());
            return !texts.contains("Coupon taken.") ? java.util.List.of() : texts.subList(texts.indexOf("Filter") + 1, texts.indexOf("Coupon taken.")).stream()
                    .filter(t -> n.get(t).getLayoutInfo().isPlaced()).collect(java.util.stream.Collectors.toList());
        };
        // Waits until the taken coupon is laid out in the member's tab, since switching tabs and
        // loading the member's list are both asynchronous.
        nodes = await(centre, n -> mine.apply(n).contains(taken));
        // The tickets show their coupons' end dates (coupon.json's GetCouponDetail), not 1970.
        assertTrue(nodes.keySet().toString(), mine.apply(nodes).contains("Free shipping") && mine.apply(nodes).stream().anyMatch(t -> t.matches("Use by 203\\d/\\d\\d/\\d\\d")));
        // My coupons' "Filter" offers the member list's FilterSetting (no "Where to use"); "Shipping" leaves only Free shipping.
        tap(nodes.get("Filter"));
        // Waits until the sheet's group title, its "Shipping" chip and "Apply" are all composed.
        Map<String, SemanticsNode> sheet = await(centre, "Coupon type", "Shipping", "Apply");
        assertTrue(sheet.keySet().toString(), sheet.containsKey("Ending soonest") && !sheet.containsKey("Where to use"));
        tap(sheet.get("Shipping"));
        // "Apply" is looked up again after the "Shipping" tap instead of reusing the node from the
        // earlier map.
        tap(await(centre, "Apply").get("Apply"));
        // Waits until the taken coupon leaves the member's placed rows, then checks that "Free
        // shipping" stays.
        nodes = await(centre, n -> !mine.apply(n).contains(taken));
        assertTrue(nodes.keySet().toString(), mine.apply(nodes).contains("Free shipping") && !mine.apply(nodes).contains(taken));
    }

    /** A member's coupon shows as a ticket (use-by date, "Use"); its "Use" opens the coupon's detail. */
    @Test
    public void myCouponsTicketShowsItsUseByDateAndUseOpensTheDetail() throws Exception {
        // This overrides the member that @Before stored, which already ran, and it must happen
        // before the launch below.
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, 0).edit()
                .putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1150L).commit();
        AppDriver driver = new AppDriver();
        driver.run(AppDriver.launcherIntent(null), 1000, 30000);
        // The centre is started directly with a "tab" extra of 1 instead of through the side menu.
        Activity centre = driver.start(new Intent(RuntimeEnvironment.getApplication(), WelvoNixActivityV2.class).putExtra("tab", 1));
        Map<String, SemanticsNode> nodes = await(centre, "NT$30 ticket coupon", "Use");
        // The end date is shown in the device's time zone (12:00 UTC on 2030/06/15).
        assertTrue(nodes.keySet().toString(), nodes.containsKey("Use") && nodes.keySet().stream().anyMatch(t -> t.matches("Use by 2030/06/1[456]")));
        tap(nodes.get("Use"));
        // The tap's idle has already run the start, so the detail's intent is queued.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.torlanix.module.coupon.ui.detail.CouponDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The detail's toolbar back arrow (app.coupon.detail2.ViewClickHandler kind 0) leaves it.
        Activity detail = driver.start(opened);
        ViewGroup toolbar = ((com.torlanix.activity.NyBaseDrawerActivity) detail).getToolbar();
        // Every ImageButton child of the toolbar is clicked, and the back arrow is one of them;
        // finishing the detail is the expected result.
        for (int i = 0; i < toolbar.getChildCount(); i++) if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        assertTrue(detail.isFinishing());
    }

    /** "Filter" opens the filter sheet (under the server's names); a type applied narrows the shop's coupons, Restore and Apply bring them back. */
    @Test
    public void theFilterSheetNarrowsAndRestoresTheShopCoupons() throws Exception {
        AppDriver driver = new AppDriver();
        driver.run(AppDriver.launcherIntent(null), 1000, 30000);
        // Started without a tab extra, and the shop's coupons are awaited before "Filter" is
        // tapped.
        Activity centre = driver.start(new Intent(RuntimeEnvironment.getApplication(), WelvoNixActivityV2.class));
        tap(await(centre, "10% off shoes", "Filter").get("Filter"));
        // The group titles and chips are the names of the list answer's FilterSetting (coupon.json).
        Map<String, SemanticsNode> sheet = await(centre, "Coupon type", "Where to use", "Ending soonest", "Apply");
        // "Discount code" shows, but neither "OtherOldType" nor "UsingCloseToFar" appears as text
        // on the sheet.
        assertTrue(sheet.keySet().toString(), sheet.containsKey("Discount code") && !sheet.containsKey("OtherOldType") && !sheet.containsKey("UsingCloseToFar"));
        // The chip and then "Apply" are each awaited before their tap, since the sheet's content
        // composes after it opens.
        tap(await(centre, "Shipping", "Apply").get("Shipping"));
        tap(await(centre, "Apply").get("Apply"));
        // Waits until the filtered list has dropped the shoes coupon, then checks that the
        // shipping coupon remained.
        Map<String, SemanticsNode> nodes = await(centre, n -> !n.containsKey("10% off shoes"));
        assertTrue(nodes.keySet().toString(), nodes.containsKey("Free shipping") && !nodes.containsKey("10% off shoes"));
        tap(nodes.get("Filter"));
        // "Restore" clears the type picked, and "Apply" reloads, so the shoes coupon must come
        // back.
        tap(await(centre, "Restore").get("Restore"));
        tap(await(centre, "Apply").get("Apply"));
        assertTrue(await(centre, "10% off shoes").containsKey("10% off shoes"));
    }
}
