package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.torlanix.MainActivity;
import com.torlanix.base.router.args.MainActivityArgs;
import com.torlanix.base.router.args.WebActivityArgs;
import com.torlanix.navigationpage.NavigationPageActivity;
import com.torlanix.web.WebViewContentActivity;

import app.router.routes.ActivityRoutesKt;
import config.AppConfig;
import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's link handlers (DeepLinkHandler): app links and routes handed to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkHandlerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    private ActivityController<MainActivity> controller;

    @After
    public void closeMain() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** An order page link the app was opened with (an app link) ends in the web view, as https. */
    @Test
    public void anOrderAppLinkOpensInTheWebView() throws Exception {
        String order = AppConfig.getWebHost() + "V2/TradesOrder/Detail/1001";
        Activity reached = new AppDriver().run(AppDriver.launcherIntent(order), 2000, 30000);

        assertEquals(WebViewContentActivity.class, reached.getClass());
        assertEquals(order.replace("http", "https"), WebActivityArgs.fromBundle(reached.getIntent().getExtras()).getUrl());
    }

    /** What the main screen opens when it is started from an app link to [link]. */
    private Intent openedFromAppLink(String link) {
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                        .setData(Uri.parse(link))
                        .putExtra("com.torlanix.welcomepageactivity.from.appslink", true)).setup();
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    /** An app link on another domain goes to the browser, its scheme made https. */
    @Test
    public void aForeignAppLinkGoesToTheBrowserAsHttps() throws Exception {
        Intent next = openedFromAppLink("http://www.example.org/order/7");
        assertNotNull(next);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://www.example.org/order/7", next.getDataString());
    }

    /** An app link whose path also holds "http" keeps that path: only its scheme becomes https. */
    @Test
    public void anAppLinkWithHttpInItsPathKeepsThePath() throws Exception {
        Intent next = openedFromAppLink("http://www.example.org/http-guide/7");
        assertNotNull(next);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://www.example.org/http-guide/7", next.getDataString());
    }

    /** The main screen routed to with a page opens that page on top of itself. */
    @Test
    public void theMainRouteWithAPageOpensThatPage() throws Exception {
        Activity main = new AppDriver().run(AppDriver.launcherIntent(null), 1500, 30000);
        assertEquals(MainActivity.class, main.getClass());

        ActivityRoutesKt.mainActivityRoute(new MainActivityArgs(ActivityRoutesKt.navigationPageRoute())).routeWithCallback(main, null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent toMain = nextStarted();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        new AppDriver().start(toMain);
        Intent onTop = nextStarted();
        assertNotNull(onTop);
        assertEquals(NavigationPageActivity.class.getName(), onTop.getComponent().getClassName());
    }

    /** Routed to without a page (the main route's empty arguments), the main screen opens nothing more. */
    @Test
    public void theMainRouteWithoutAPageOpensNothing() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                        .putExtras(new MainActivityArgs(null).toBundle())).setup();

        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
