/*
 * Opens each route-named web screen three ways: from a link resolved by NyRouterEngine, from a
 * push message, and from direct routes. It then checks which fragment class hosts the page and
 * which URL its web view loaded last. open clears the started-activity queue, starts the route,
 * starts the activity it queued, and returns the fragment's shadow web view. A third test checks
 * that the login cookie is sent as a header only to the shop's own pages, and only for a logged-in
 * member.
 */
package com.torlanix.web;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;

import androidx.fragment.app.FragmentActivity;

import com.torlanix.R;
import com.torlanix.base.router.args.WebActivityArgs;
import com.torlanix.data.model.NotifyMessage;
import com.torlanix.nineyirouter.NyRouterEngine;
import com.torlanix.nineyirouter.RouteMeta;
import com.torlanix.nineyirouter.Router;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

import app.brivanor.listener.ArgsFactory;
import app.router.routes.ActivityRoutesKt;
import app.routing.extras.WebRoutes;
import config.AppConfig;
import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The route-named web screens: opened from their links, push messages and routes, each loads its page. */
@RunWith(RobolectricTestRunner.class)
public class RouteWebPagesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * A stored member id marks the member as logged in, and some pages below require it.
     */
    private void logIn() {
        app.getSharedPreferences(settings.AppSettings.PREFS, Context.MODE_PRIVATE).edit()
                .putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1024L).commit();
    }

    /** Opens the route and gives the web view of the screen it shows, checking the screen's class. */
    private ShadowWebView open(RouteMeta meta, Class<?> screen) throws Exception {
        shadowOf(app).clearNextStartedActivities();
        // Starting from the application context queues the activity instead of showing it, so it
        // is started by hand below.
        meta.start(app, null);
        shadowOf(Looper.getMainLooper()).idle();
        FragmentActivity host = (FragmentActivity) new AppDriver().start(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        WebViewWithControlsFragment fragment = (WebViewWithControlsFragment) host.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Compares exact classes, so a subclass of the expected fragment fails.
        assertEquals(screen, fragment.getClass());
        return shadowOf(fragment.getWebView());
    }

    /**
     * Resolves a URL string or a NotifyMessage into the route it opens.
     */
    private static RouteMeta link(Object target) {
        return NyRouterEngine.getInstance().determine(RuntimeEnvironment.getApplication(), target);
    }

    @Test
    public void linksPushMessagesAndRoutesOpenTheirPages() throws Exception {
        logIn();
        String web = AppConfig.getWebHost();
        String fever = web + "fsevent/42/";
        assertEquals(fever, open(link(fever), FeverSocialWebFragment.class).getLastLoadedUrl());

        // With the stamp point flag on, a page link carrying stampinfo opens the stamp page. The
        // value keeps its encoding, so "S%2020" stays "S%2020".
        app.getSharedPreferences("com.torlanix.member.session", Context.MODE_PRIVATE).edit()
                .putBoolean("com.torlanix.member.session.stampPointEnabled", true).commit();
        assertEquals(web + "V2/StampPoint/Index?stampinfo=S%2020", open(link(web + "page/summer?stampinfo=S%2020"), StampPointPageWebFragment.class).getLastLoadedUrl());

        NotifyMessage invoice = new NotifyMessage();
        invoice.TargetType = "Invoice";
        // The five comma-separated parts map, in order, to ts, tid, sid, seq and src, so
        // "T1,ID2,S3,4,app" ends the URL with "&ts=T1&tid=ID2&sid=S3&seq=4&src=app&". The shop id
        // value is not checked.
        invoice.CustomField1 = "T1,ID2,S3,4,app";
        String url = open(link(invoice), MyInvoiceDetailFragment.class).getLastLoadedUrl();
        assertTrue(url, url.contains("/Invoice/Invoice?shopId=") && url.endsWith("&ts=T1&tid=ID2&sid=S3&seq=4&src=app&"));

        // The argument built by ArgsFactory becomes the last path segment of the order detail URL.
        assertEquals(web + "V2/TradesOrder/Detail/TG2612140031", open(ActivityRoutesKt.webActivityRoute(
                new WebActivityArgs("com.torlanix.base.router.args.MyTelriNex", ArgsFactory.create("TG2612140031"))), MyTelriNexFragment.class).getLastLoadedUrl());
        assertEquals(web + "V2/TradesOrder/TradesHistory", open(WebRoutes.INSTANCE
                .createWebRouteForKey("com.torlanix.base.router.args.TradesHistoryWebFragment"), TradesHistoryWebFragment.class).getLastLoadedUrl());
        assertEquals(web + "V2/RegularOrder/Index", open(Router.build("com.torlanix.base.router.args.RegularOrderFragment"),
                RegularOrderFragment.class).getLastLoadedUrl());
        assertEquals(web + "V2/ShoppingGuide/Index", open(Router.build("com.torlanix.base.router.args.ShoppingGuideFragment"),
                ShoppingGuideFragment.class).getLastLoadedUrl());
    }

    @Test
    public void theOtherRoutedScreensLoadTheirPages() throws Exception {
        logIn();
        String web = AppConfig.getWebHost();
        // Each pair gives a route key suffix and the path it must load. The two arrays are matched
        // by index, so they must keep the same length and order. The detail routes get no argument
        // and end in a slash.
        String[][] pages = {
                {"AddressBookWebFragment", "V2/AddressBook/Index"},
                {"CateringReservationDetail", "catalog/inlineWrapper/CateringReservationOrders"},
                {"MyLocationBooksFragment", "V2/Location/LocationBooks"},
                {"QuestionInsert", "V2/CustomerService/QuestionInsert"},
                {"MyTradesDetail", "V2/TradesOrder/Detail/"},
                {"MyTradesDetailV2", "V2/TradesOrder/DetailV2/"}};
        Class<?>[] screens = {AddressBooksWebViewFragment.class, CateringReservationDetailFragment.class,
                MyLocationBooksFragment.class, QuestionInsertFragment.class, MyTelriNexDetailFragment.class,
                MyTelriNexDetailV2Fragment.class};
        for (int i = 0; i < pages.length; i++) {
            assertEquals(web + pages[i][1], open(Router.build("com.torlanix.base.router.args." + pages[i][0]), screens[i]).getLastLoadedUrl());
        }
    }

    @Test
    public void theLoginCookieGoesOnlyToTheShopsPagesOfALoggedInMember() throws Exception {
        // The cookie is set before any page opens, so only the login state decides whether it is
        // sent.
        CookieManager.getInstance().setCookie(AppConfig.getWebHost(), "auth=member-session");
        RouteMeta orders = ActivityRoutesKt.webActivityRoute(new WebActivityArgs("com.torlanix.base.router.args.MyTelriNex", ArgsFactory.create(null)));
        // Logged out, the page loads with no additional headers at all.
        assertNull(open(orders, MyTelriNexFragment.class).getLastAdditionalHttpHeaders());

        logIn();
        Map<String, String> headers = open(orders, MyTelriNexFragment.class).getLastAdditionalHttpHeaders();
        // Logged in, the shop's page receives the stored cookie as a Cookie header.
        assertEquals("auth=member-session", headers.get("Cookie"));
        String social = "https://social.example.test/fsevent/7/";
        ShadowWebView other = open(link(social), FeverSocialWebFragment.class);
        assertEquals(social, other.getLastLoadedUrl());
        // A page on another host gets no headers, even for a logged-in member.
        assertNull(other.getLastAdditionalHttpHeaders());
        // Removes every cookie so it does not linger into other tests.
        CookieManager.getInstance().removeAllCookies(null);
    }
}
