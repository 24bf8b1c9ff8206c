/*
 * Routes the info-module list the way the side menu does, from a MediaMenuItem's navigate name and
 * bundle, then starts the intent Robolectric recorded and waits for a known first title.
 * Assertions cover the screen title, the stub server's items in order, and the route a row tap
 * produces: a ContentFragmentHolderActivity intent carrying a RouteMeta whose key and arguments
 * name the detail fragment. A third test starts the list with a bare intent and checks the
 * server's request log for info-module calls.
 */
package infomodule;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.ContentFragmentHolderActivity;
import com.torlanix.module.infomodule.ui.list.InfoModuleListActivity;
import com.torlanix.nineyirouter.RouteMeta;
import com.torlanix.nineyirouter.Router;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import launch.AppDriver;
import media.MediaType;
import menu.MediaMenuItem;
import sidebarmenu.MenuItem2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The info-module list (InfoModuleListActivity + InfoModuleListFragment): the side menu's media
 * entry opens it by route with its type and title; it shows the stub server's items, and a tap
 * opens the item's detail route.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoModuleTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /** Routes the side-menu entry as the side menu does (navigate name + bundle) from {@code from} and starts the list. */
    private static Activity openList(android.content.Context from, MediaType type, String firstTitle) throws Exception {
        MenuItem2 entry = new MediaMenuItem(type);
        RouteMeta route = Router.build(entry.getNavigateName());
        route.getArgs().putAll(entry.getBundle());
        // The route starts its activity from the given context; Robolectric records it on the
        // application shadow instead of launching it.
        route.routeWithCallback(from, null);
        Application app = RuntimeEnvironment.getApplication();
        Intent next = shadowOf(app).getNextStartedActivity();
        // A null intent means the route started nothing; failing here gives a clear message
        // instead of a NullPointerException inside start.
        assertNotNull("the list route started nothing", next);
        Activity screen = new AppDriver().start(next);
        // Waits up to 10 s of wall time and then returns anyway, so the callers' assertions report
        // missing text.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !AppDriver.texts(screen).contains(firstTitle)) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return screen;
    }

    @Test
    public void sideMenuArticlesRouteShowsServerArticlesAndTapOpensDetailRoute() throws Exception {
        // The main activity is launched first, so the route is sent from an activity context, as
        // the side menu sends it.
        Activity main = new AppDriver().run(AppDriver.launcherIntent(null), 2000, 30000);
        Activity screen = openList(main, MediaType.Article, "How to Care for Merino Wool");
        assertEquals(InfoModuleListActivity.class, screen.getClass());
        assertEquals("Articles", screen.getTitle().toString());
        List<String> texts = AppDriver.texts(screen);
        // The items are located by the first title's index, because the screen also shows other
        // texts, such as the toolbar title, before them.
        int first = texts.indexOf("How to Care for Merino Wool");
        assertTrue(texts.toString(), first >= 0);
        // Each item contributes its title and then its subtitle, so three items give six texts;
        // subList throws if fewer than six follow.
        assertEquals(java.util.Arrays.asList(
                "How to Care for Merino Wool", "Keep your sweaters soft season after season",
                "Five Ways to Style a Canvas Tote", "From the office to the weekend market",
                "Torlanix Shop Winter Gift Guide", "Picks for everyone on your list"), texts.subList(first, first + 6));

        RecyclerView list = screen.findViewById(com.torlanix.R.id.infomodule_list);
        // The second laid-out row is the second article, whose id in the stub data is 3098.
        list.getChildAt(1).performClick();
        // The detail route opens its host with the tapped item's type, id and title.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the tap started nothing", detail);
        assertEquals(ContentFragmentHolderActivity.class.getName(), detail.getComponent().getClassName());
        // The detail is not started; the test only reads the RouteMeta from the intent's extras.
        RouteMeta meta = detail.getParcelableExtra(ContentFragmentHolderActivity.EXTRA_ROUTE_META);
        assertEquals("com.torlanix.module.infomodule.ui.detail.InfoModuleDetailFragmentV2", meta.getKey());
        assertEquals(3098, meta.getArgs().getInt("infomoduleDetailId"));
        assertEquals("Article", meta.getArgs().getString("infomoduleType"));
    }

    /** The type argument picks the list: videos come from the video list, with their clip titles. */
    @Test
    public void videoTypeShowsTheServersVideos() throws Exception {
        // The application context serves as the origin here, showing that the route needs no
        // activity.
        Activity screen = openList(RuntimeEnvironment.getApplication(), MediaType.Video, "Packing Light: A Weekend Bag Tutorial");
        assertEquals("Videos", screen.getTitle().toString());
        List<String> texts = AppDriver.texts(screen);
        assertTrue(texts.toString(), texts.contains("Brewing Tea in the Insulated Bottle"));
        // The type chooses the server list, so no articles may appear among the videos.
        assertFalse(texts.contains("How to Care for Merino Wool"));
    }

    /** Opened without extras (no type), the list asks the server for nothing and stays empty. */
    @Test
    public void listWithoutTypeRequestsNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A baseline of the log size, so only requests made after this point are inspected.
        int before = AppDriver.server().requests().size();
        Activity screen = new AppDriver().start(new Intent(app, InfoModuleListActivity.class));
        // Idling, sleeping 300 ms and idling again gives a background request time to be sent and
        // its callback time to run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(com.torlanix.R.id.infomodule_list);
        // The adapter exists but holds no items.
        assertEquals(0, list.getAdapter().getItemCount());
        // Every request logged since the baseline must avoid the info-module API path.
        for (String request : AppDriver.server().requests().subList(before, AppDriver.server().requests().size())) {
            assertFalse(request, request.contains("/webapi/InfoModule/"));
        }
    }
}
