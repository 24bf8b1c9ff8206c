/*
 * Opens custom CMS pages through the router and checks the resulting screen against the stub
 * server. The checks cover title and subtitle from the page data, a share whose send intent ends
 * in a short link, and an untitled page falling back to the shop name stored by an earlier
 * main-screen start. They also cover an error return code that shows a dialog which finishes the
 * screen. openPage builds the route, reads back the intent it started, starts that intent through
 * AppDriver, and waits for the page-data request before idling. The last test points the host
 * property at a second server with an edited cms.json; the After hook stops it and restores the
 * host.
 */
package app.cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.ContentFragmentHolderActivity;
import com.torlanix.cms.CustomPageFragment;
import com.torlanix.nineyirouter.RouteMeta;
import com.torlanix.nineyirouter.Router;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import launch.AppDriver;
import stubserver.StubServer;

/**
 * A custom CMS page opened by its route: the server's page with its title, a share of the page as
 * a short link, and a page the server can't give, which offers to go back.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomPageTest {

    /**
     * Set only by the test that starts its own server; null tells restoreHost there is nothing to
     * undo.
     */
    private StubServer variant;
    /**
     * The host before the swap, put back after the test.
     */
    private String defaultHost;

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @After
    public void restoreHost() {
        if (variant != null) {
            variant.stop();
            System.setProperty("torlanix.host", defaultHost);
        }
    }

    /** Opens the custom page [code] by its route and waits until its page has answered. */
    private static Activity openPage(String code, StubServer server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The route is looked up by the fragment's class name and carries the page code as the
        // hash-code argument.
        RouteMeta route = Router.build(CustomPageFragment.class.getName());
        route.getArgs().putString(CustomPageFragment.ARG_HASH_CODE, code);
        // Under Robolectric, starting from the application only records the intent, so it is read
        // back from the shadow and started explicitly below.
        route.routeWithCallback(app, null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the custom page route started nothing", next);
        Activity screen = new AppDriver().start(next);
        long end = System.currentTimeMillis() + 10000;
        // The server is passed in so the wait watches the log of the server that actually serves
        // the page, which is the second server in the error test.
        while (System.currentTimeMillis() < end && server.requests().stream().noneMatch(r -> r.startsWith("GET /webapi/Cms/GetPageData/"))) {
            Thread.sleep(20);
        }
        // Once the request is logged, ten sleep-and-idle rounds let the response's main-thread
        // work run.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }

    private static CustomPageFragment fragment(Activity screen) {
        // The custom page sits in the holder's content frame; the cast throws if a different
        // fragment is there.
        return (CustomPageFragment) ((AppCompatActivity) screen).getSupportFragmentManager().findFragmentById(com.torlanix.R.id.content_frame);
    }

    @Test
    public void routeShowsTheServersPageAndShareSendsItsShortLink() throws Exception {
        Activity screen = openPage("spring", AppDriver.server());
        assertEquals(ContentFragmentHolderActivity.class, screen.getClass());
        assertEquals("Torlanix Shop", screen.getTitle().toString());
        assertEquals("New arrivals every week at Torlanix Shop", ((AppCompatActivity) screen).getSupportActionBar().getSubtitle().toString());
        RecyclerView list = screen.findViewById(com.torlanix.R.id.cms_view_recycler_view);
        assertTrue(list.getAdapter().getItemCount() > 0);

        Application app = RuntimeEnvironment.getApplication();
        // Clears earlier starts so the loop below can only pick up what share() starts.
        shadowOf(app).clearNextStartedActivities();
        fragment(screen).share();
        Intent chooser = null;
        long end = System.currentTimeMillis() + 10000;
        // The chooser may come only after the short link is fetched, so the loop idles and polls
        // for up to ten seconds.
        while (System.currentTimeMillis() < end && chooser == null) {
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(app).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull("the share opened nothing", chooser);
        // share() starts a chooser, and the actual ACTION_SEND intent is wrapped inside it as
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // endsWith allows other text before the link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://shop.torlanix.test/s/tlx7Kq2"));
    }

    /** A page without a title of its own takes the shop's name, which the main screen stored at the start. */
    @Test
    public void anUntitledPageTakesTheShopsName() throws Exception {
        // A full start of the main screen comes first, so the shop name the untitled page falls
        // back on is stored.
        new AppDriver().run(AppDriver.launcherIntent(null), 1000, 30000);
        Activity screen = openPage("untitled", AppDriver.server());
        // Polls up to 200 rounds of 20 ms, about four seconds, because the fallback title may be
        // set after the page loads; contentEquals compares against a title of any CharSequence
        // type.
        for (int i = 0; i < 200 && !"Torlanix Shop Taipei".contentEquals(screen.getTitle()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Torlanix Shop Taipei", screen.getTitle().toString());
    }

    @Test
    public void aPageTheServerCantGiveOffersToGoBack() throws Exception {
        File dir = Files.createTempDirectory("custompage").toFile();
        // Copies every default JSON data file, so the second server serves the same data except
        // what cms.json replaces.
        for (File f : StubServer.defaultDataDir().listFiles((d, n) -> n.endsWith(".json"))) {
            Files.copy(f.toPath(), new File(dir, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // Turns the page-data endpoint into a non-success return code with null data.
        String json = "{\"rest\":{\"GET /webapi/Cms/GetPageData/{shopId}\":{\"ReturnCode\":\"API3001\",\"Message\":\"page not found\",\"Data\":null}}}";
        Files.write(new File(dir, "cms.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
        variant = new StubServer(dir);
        defaultHost = System.getProperty("torlanix.host");
        // The value start returns becomes the host the app talks to for the rest of this test.
        System.setProperty("torlanix.host", variant.start(0));

        Activity screen = openPage("gone", variant);

        // The latest dialog shown, expected to be the go-back prompt.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(screen.getString(com.torlanix.R.string.hiddenpage_turn_back_dialog_message), shadowOf(dialog).getMessage().toString());
        // Confirming is expected to finish the holder screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
