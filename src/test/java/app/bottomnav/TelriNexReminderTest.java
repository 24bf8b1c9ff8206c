package app.bottomnav;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.R;
import com.torlanix.base.router.args.WebActivityArgs;
import com.torlanix.module.infomodule.ui.list.InfoModuleListActivity;
import com.torlanix.nineyirouter.RouteMeta;
import com.torlanix.nineyirouter.Router;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import launch.AppDriver;
import media.MediaType;
import menu.MediaMenuItem;
import sidebarmenu.MenuItem2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order-progress reminder bar (TelriNexReminderView) on a bottom-navigation screen: from the
 * app's start the side menu's article entry opens the info-module list, whose bar shows the
 * member's order in progress from the stub server (tradesorder.json); it expands, collapses,
 * opens the order list and the link, and a confirm or close tap hides it.
 */
@RunWith(RobolectricTestRunner.class)
public class TelriNexReminderTest {

    private final AppDriver driver = new AppDriver();

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /** The app's start, then the info-module list opened by route as the side menu opens it. */
    private Activity fromTheStartToTheList() throws Exception {
        Activity main = driver.run(AppDriver.launcherIntent(null), 2000, 30000);
        return openList(main);
    }

    private Activity openList(android.content.Context from) throws Exception {
        MenuItem2 entry = new MediaMenuItem(MediaType.Article);
        RouteMeta route = Router.build(entry.getNavigateName());
        route.getArgs().putAll(entry.getBundle());
        route.routeWithCallback(from, null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the list route started nothing", next);
        Activity screen = driver.start(next);
        assertEquals(InfoModuleListActivity.class, screen.getClass());
        return screen;
    }

    /** Runs the looper (and the animation clock) until the bar's visibility is {@code visibility}. */
    private static void awaitBar(Activity screen, int visibility) throws Exception {
        View bar = screen.findViewById(R.id.progress_container);
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && bar.getVisibility() != visibility) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(visibility, bar.getVisibility());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int visibility(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    @Test
    public void theListShowsTheOrderInProgressAndItsPanelExpandsCollapsesAndConfirms() throws Exception {
        Activity screen = fromTheStartToTheList();
        awaitBar(screen, View.VISIBLE);

        // Collapsed: title and status, the expand arrow, no action button or details.
        assertEquals("Your order is on its way", text(screen, R.id.title_view));
        assertEquals("Out for delivery", text(screen, R.id.status_view));
        assertEquals("▲", text(screen, R.id.toggle_icon));
        assertEquals(View.INVISIBLE, visibility(screen, R.id.action_button));
        assertEquals(View.GONE, visibility(screen, R.id.details_view));
        assertEquals(View.GONE, visibility(screen, R.id.expand_view));
        assertTrue(AppDriver.texts(screen).contains("Out for delivery"));

        // A tap on the row expands the panel with the order's steps, link and action.
        screen.findViewById(R.id.expand_click_region).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, visibility(screen, R.id.details_view));
        assertEquals(View.VISIBLE, visibility(screen, R.id.expand_view));
        assertEquals(View.GONE, visibility(screen, R.id.normal_content));
        assertEquals("Your order is on its way", text(screen, R.id.title_alt));
        assertEquals("Store delivery", text(screen, R.id.label_view));
        assertEquals("Expected between 14:30 and 15:00", text(screen, R.id.subtitle_view));
        assertEquals("Contact the shop", text(screen, R.id.action_button));
        assertEquals(View.VISIBLE, visibility(screen, R.id.action_button));
        assertEquals("✕", text(screen, R.id.toggle_icon));
        assertEquals("12/14 09:05", text(screen, R.id.first_time));
        assertEquals("Order placed", text(screen, R.id.first_status));
        ViewGroup rows = screen.findViewById(R.id.progress_list);
        assertEquals(3, rows.getChildCount());
        TextView current = rows.getChildAt(1).findViewById(R.id.status);
        assertEquals("Out for delivery", current.getText().toString());
        assertEquals(Color.parseColor("#142280"), current.getCurrentTextColor());
        assertEquals("Your courier is on the way", ((TextView) rows.getChildAt(1).findViewById(R.id.message)).getText().toString());
        // The step to come has no time and no message yet, and the last row no arrow.
        View last = rows.getChildAt(2);
        assertEquals("Delivered", ((TextView) last.findViewById(R.id.status)).getText().toString());
        assertEquals(View.INVISIBLE, last.findViewById(R.id.message).getVisibility());
        assertEquals(View.GONE, last.findViewById(R.id.arrow).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.arrow).getVisibility());

        // The link opens the order's page; the order-list button the member's orders.
        assertEquals("View order details", text(screen, R.id.link_view));
        screen.findViewById(R.id.link_view).performClick();
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString(), link.getDataString().endsWith("/V2/TradesOrder/Detail/TG2612140031"));
        screen.findViewById(R.id.order_list_btn).performClick();
        Intent orders = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the order list opened nothing", orders);
        assertEquals("com.torlanix.base.router.args.MyTelriNex", WebActivityArgs.fromBundle(orders.getExtras()).getFragmentKey());

        // The collapse handle folds the panel back to its row.
        screen.findViewById(R.id.collapse_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, visibility(screen, R.id.details_view));
        assertEquals(View.VISIBLE, visibility(screen, R.id.normal_content));
        assertEquals("▲", text(screen, R.id.toggle_icon));

        // Confirm hides the bar; the same step stays hidden on the next screen.
        screen.findViewById(R.id.expand_click_region).performClick();
        screen.findViewById(R.id.confirm_btn).performClick();
        awaitBar(screen, View.GONE);
        // The tracker attached to the confirm button recorded the tap.
        boolean tracked = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsTracker")) {
            tracked |= item.msg.contains("action=trades_order_progress_confirm");
        }
        assertTrue("the confirm tap was not tracked", tracked);
        Activity again = openList(screen);
        // Loaded (the texts are filled in) but not shown.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && text(again, R.id.title_view).isEmpty()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("Your order is on its way", text(again, R.id.title_view));
        assertEquals(View.GONE, visibility(again, R.id.progress_container));
    }

    @Test
    public void theCloseIconHidesTheBarOnlyOnItsOwnScreen() throws Exception {
        Activity screen = fromTheStartToTheList();
        awaitBar(screen, View.VISIBLE);
        // Closed, the top icon expands the panel; open, it is the close icon.
        screen.findViewById(R.id.toggle_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, visibility(screen, R.id.details_view));
        screen.findViewById(R.id.toggle_icon).performClick();
        awaitBar(screen, View.GONE);
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.progress_list)).getChildCount());

        // Unlike a confirm, the next screen shows the order again.
        awaitBar(openList(screen), View.VISIBLE);
    }
}
