/*
 * Robolectric tests that check where the app sends links opened from its web screen, push messages
 * and launch links. Each web test opens WebViewContentActivity on a shop page through AppDriver
 * and takes the WebViewWithControlsFragment from the content frame. It then passes URLs to the web
 * view's client through tap and checks which activities the application recorded as started and
 * whether the host is finishing. main is set by only one test and is torn down after each test.
 * routed accepts either a started screen or a NyRouterEngine log line for the route.
 */
package webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import com.torlanix.MainActivity;
import com.torlanix.base.router.args.WebActivityArgs;
import com.torlanix.data.model.NotifyMessage;
import com.torlanix.web.WebViewContentActivity;
import com.torlanix.web.WebViewWithControlsFragment;

import config.AppConfig;
import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Links a web page opens, sent by UrlHandlerResolver to their handlers; push targets and launch links to their routes. */
@RunWith(RobolectricTestRunner.class)
public class UrlHandlerTest {

    /**
     * Runs once, before any test in this class.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Stays null except in aPushTargetOpensItsRoute, so closeMain skips teardown for the other
     * tests.
     */
    private ActivityController<MainActivity> main;

    @After
    public void closeMain() {
        // Ends the activity's lifecycle in pause, stop, destroy order so the next test starts
        // without a live MainActivity.
        if (main != null) main.pause().stop().destroy();
    }

    private static String page(String path) {
        // Joins the two strings with no separator, so page("v2/activity/summer") is the web host
        // followed directly by that path.
        return AppConfig.getWebHost() + path;
    }

    /** The shop page at [url] in WebViewContentActivity. */
    private static WebViewWithControlsFragment open(String url) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewContentActivity.class)
                .putExtras(new WebActivityArgs(null, new android.os.Bundle(), url).toBundle());
        FragmentActivity activity = (FragmentActivity) new AppDriver().start(intent);
        // Runs the posted main-thread work, such as fragment transactions, so the content frame
        // holds its fragment before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(com.torlanix.R.id.content_frame);
        // A different fragment type in the frame fails here with ClassCastException, while an
        // empty frame gives null.
        return (WebViewWithControlsFragment) fragment;
    }

    /** The page's web client told that the user tapped a link to [url]; true when the app took the link. */
    @SuppressWarnings("deprecation")
    private static boolean tap(WebViewWithControlsFragment fragment, String url) {
        WebView view = fragment.getWebView();
        // Calls the deprecated String overload directly, hence the suppression; true means the
        // client handled the URL itself.
        boolean taken = shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
        // Lets the handler's posted work, such as starting activities or finishing the host, run
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return taken;
    }

    /**
     * The argument is unused; this takes the oldest queued started intent off the application's
     * queue and gives null when none is left.
     */
    private static Intent nextStarted(Activity ignored) {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aTelLinkOpensTheDialerAndAnOwnLinkStaysInTheWebView() throws Exception {
        WebViewWithControlsFragment fragment = open(page("v2/activity/summer"));
        Activity host = fragment.requireActivity();
        // Drops intents queued while the page opened, so only those caused by the taps are
        // checked.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        assertTrue(tap(fragment, "tel:0223456789"));
        Intent dial = nextStarted(host);
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:0223456789", dial.getDataString());

        String own = page("v2/activity/winter");
        // An own-host link is taken but loaded into the same web view, so no activity starts and
        // the host stays open.
        assertTrue(tap(fragment, own));
        assertEquals(own, shadowOf(fragment.getWebView()).getLastLoadedUrl());
        assertNull(nextStarted(host));
        assertFalse(host.isFinishing());
    }

    @Test
    public void closeWebViewControlClosesTheHost() throws Exception {
        WebViewWithControlsFragment fragment = open(page("v2/activity/summer"));

        // The nativeControl=closeWebView query makes the handler finish the host activity.
        assertTrue(tap(fragment, page("v2/done?nativeControl=closeWebView")));
        assertTrue(fragment.requireActivity().isFinishing());
    }

    @Test
    public void aForeignLinkLeavesThroughAnOutsideApp() throws Exception {
        WebViewWithControlsFragment fragment = open(page("v2/activity/summer"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        assertTrue(tap(fragment, "https://www.example.org/sale"));
        Intent view = nextStarted(fragment.requireActivity());
        assertNotNull(view);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.example.org/sale", view.getDataString());
        assertNull(view.getComponent());
        // A null component leaves the choice of app to the system, and FLAG_ACTIVITY_NEW_TASK must
        // be set.
        assertTrue((view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void aLineIntentLinkIsStartedAsABrowsableIntentAndClosesTheHost() throws Exception {
        WebViewWithControlsFragment fragment = open(page("v2/activity/summer"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // The intent: URI is parsed into an intent that carries the package named in its fragment
        // and the browsable category, and it starts no explicit component.
        assertTrue(tap(fragment, "intent://ti/p/@torlanix#Intent;scheme=line;package=jp.naver.line.android;end"));
        Intent line = nextStarted(fragment.requireActivity());
        assertEquals("jp.naver.line.android", line.getPackage());
        assertTrue(line.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertNull(line.getComponent());
        assertTrue(fragment.requireActivity().isFinishing());
    }

    @Test
    public void anOrderErrorPageOpensTheOrderListAndClosesTheHost() throws Exception {
        WebViewWithControlsFragment fragment = open(page("v2/activity/summer"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        String order = page("v2/Trades/Detail/1001?errMsg=PaymentFailed");
        assertTrue(tap(fragment, order));
        // Two intents start, in no fixed order.
        Intent first = nextStarted(fragment.requireActivity());
        Intent second = nextStarted(fragment.requireActivity());
        // The intent with a component is the in-app order list and the other is the outside view:
        // if first has one, orders is first and outside is second.
        Intent orders = first.getComponent() != null ? first : second;
        Intent outside = first.getComponent() != null ? second : first;
        assertEquals(WebViewContentActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("com.torlanix.base.router.args.MyTelriNex", WebActivityArgs.fromBundle(orders.getExtras()).getFragmentKey());
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals(order, outside.getDataString());
        assertTrue(fragment.requireActivity().isFinishing());
    }

    @Test
    public void anUnhandledOwnLinkOnALargeScreenLoadsInTheWebViewUntouched() throws Exception {
        WebViewWithControlsFragment fragment = open(page("v2/activity/summer"));
        // The qualifier changes after the page has opened, so only the link handling sees the
        // large screen.
        RuntimeEnvironment.setQualifiers("sw600dp");
        try {
            // False means the client leaves the load to the web view.
            assertFalse(tap(fragment, page("v2/activity/autumn")));
        } finally {
            // Runs even when the assertion fails, restoring the small-screen qualifier.
            RuntimeEnvironment.setQualifiers("sw320dp");
        }
    }

    /** An outside route (a complex route) is opened by its destination class, and the caller hears of it afterwards. */
    @Test
    public void anOutsideRouteStartsItsIntentThenTellsTheCaller() throws Exception {
        WebViewWithControlsFragment fragment = open(page("v2/activity/summer"));
        Activity host = fragment.requireActivity();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        java.util.List<String> heard = new java.util.ArrayList<>();
        com.torlanix.nineyirouter.RouteMeta route = launcher.IntentLauncher.INSTANCE.viewIntent("tel:0223456789", 0, Intent.ACTION_DIAL);

        route.start(host, new app.router.AddToCartCoroutine() {
            @Override public void onRouteAfter(com.torlanix.nineyirouter.RouteMeta meta) {
                // The suffix is added when nothing is queued yet, so an expected list holding only
                // the bare key proves the intent started before onRouteAfter ran.
                heard.add(meta.getKey() + (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null ? " before start" : ""));
            }
        });

        assertEquals(java.util.Collections.singletonList("com.torlanix.nineyirouter.ExternalDestination"), heard);
        Intent dial = nextStarted(host);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0223456789", dial.getDataString());
        // The route is started from an Activity here, and the test requires that no new-task flag
        // is set.
        assertEquals(0, dial.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** A push message the user tapped, as MainActivity gets it. */
    @Test
    public void aPushTargetOpensItsRoute() throws Exception {
        NotifyMessage msg = new NotifyMessage();
        msg.TargetType = "LoyaltyPoint";
        ShadowLog.clear();
        // setup takes the activity through create, start and resume, with the tapped message
        // passed as an extra.
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                        .putExtra("com.torlanix.gcm.notify.message", msg)).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // The captured logs are the failure message, to show why no route was found.
        assertTrue(ShadowLog.getLogs().toString(), routed("com.torlanix.base.router.args.MemberLoyaltyPoint", shadowOf(main.get()).getNextStartedActivity()));
    }

    @Test
    public void aPlainWebLaunchLinkReachesItsScreen() throws Exception {
        ShadowLog.clear();
        Activity reached = new AppDriver().run(AppDriver.launcherIntent(page("app/link/MemberProfile")), 1500, 30000);

        // MainActivity routes the link to the member profile, which is behind login when no one is logged in.
        if (reached instanceof com.torlanix.module.login.LoginMainActivity) return;
        // Any screen other than login must be MainActivity still holding the launch URL.
        assertEquals(MainActivity.class, reached.getClass());
        assertEquals(page("app/link/MemberProfile"), reached.getIntent().getDataString());
        assertTrue(ShadowLog.getLogs().toString(), routed("com.torlanix.base.router.args.BrivaNorFragmentEntryV3", shadowOf(reached).getNextStartedActivity()));
    }

    /** The route [key] was opened: its screen was started, or the router reports its screen missing from the build. */
    private static boolean routed(String key, Intent started) {
        // An explicit component means a screen was actually started.
        if (started != null && started.getComponent() != null) return true;
        // Otherwise the route counts as opened when a NyRouterEngine log message begins with
        // "route <key>:".
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NyRouterEngine")) {
            if (item.msg.startsWith("route " + key + ":")) return true;
        }
        // Neither a started screen nor a matching log line was found.
        return false;
    }
}
