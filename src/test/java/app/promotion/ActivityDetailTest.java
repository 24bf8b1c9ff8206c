/*
 * Loads the side menu through its view model, takes the first sub-entry of the third top-level
 * item and opens it as the side menu does. It builds a route from the entry's name and copies the
 * entry's bundle into the route's arguments. The started Intent must target ActivityDetailActivity
 * with activityId 5001. The test then starts that Intent and checks the screen title and the five
 * texts beginning at the title, all served by the stub server. The await helper polls the main
 * looper for up to ten seconds.
 */
package app.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import app.cytero.CyteRoPreferences;
import app.navigation.multilayer.NavigationPageViewModel;
import app.prefs.AnalyticsEventBuilder;
import app.prefs.PreferencesWrapper;
import app.sidebar.SidebarRepo;
import com.torlanix.activity.ActivityDetailActivity;
import com.torlanix.nineyirouter.Router;
import java.util.List;
import java.util.function.BooleanSupplier;
import launch.AppDriver;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sidebarmenu.MenuItem2;

/** The side menu's event entry opens the activity detail: its title, rules and free gifts (cheapest first) from the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ActivityDetailTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Returns quietly on timeout, so a condition that never holds fails at the assertions that
     * follow.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sideMenuEventEntryShowsTheActivitysRulesAndGifts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AnalyticsEventBuilder prefs = AnalyticsEventBuilder.get(app);
        // The same AnalyticsEventBuilder instance goes to both the SidebarRepo and the view model.
        NavigationPageViewModel vm = new NavigationPageViewModel(new SidebarRepo(prefs), new CyteRoPreferences(app), new PreferencesWrapper(app), prefs);
        // Loading is asynchronous, so the menu items are polled for below instead of read here.
        vm.loadSidebar(false, false);
        // Requires at least three items and a non-null sub-list on index 2 before
        // get(2).getNextList().get(0) below can succeed.
        await(() -> vm.getMenuItems().getValue() != null && vm.getMenuItems().getValue().size() > 2
                && vm.getMenuItems().getValue().get(2).getNextList() != null);
        MenuItem2 event = vm.getMenuItems().getValue().get(2).getNextList().get(0);

        // As the side menu navigates (NavigationPageFragment.navigate): the route of the entry's name with its bundle.
        com.torlanix.nineyirouter.RouteMeta route = Router.build(event.getNavigateName());
        route.getArgs().putAll(event.getBundle());
        // With a null callback the route only starts the screen, and Robolectric records the
        // Intent instead of running it.
        route.routeWithCallback(app, null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 means a missing extra fails this check instead of passing it.
        assertEquals(5001, next.getIntExtra("activityId", 0));

        Activity screen = new AppDriver().start(next);
        // Waits for the last gift's name, so the texts read next include the whole gift list.
        await(() -> AppDriver.texts(screen).contains("Cashmere Beanie"));
        List<String> texts = AppDriver.texts(screen);
        assertEquals("Year-End Sale: up to 50% off", screen.getTitle().toString());
        // indexOf finds the title's first position, and subList(title, title + 5) takes it plus
        // the next four texts. This pins the rules line, the two gifts by ascending worth (350
        // before 590) and the "Sold out" label, in that order.
        int title = texts.indexOf("Year-End Sale: up to 50% off");
        assertEquals(List.of("Year-End Sale: up to 50% off", "Spend NT$2,000 in one order and choose a free gift.",
                "Gift worth NT$350", "Gift worth NT$590", "Sold out"), texts.subList(title, title + 5));
        // This text is checked for presence, not position, and the whole text list serves as the
        // failure message.
        assertTrue(texts.toString(), texts.contains("Wool Gloves"));
    }
}
