/*
 * Tests RedirectResolver directly: each test builds a resolver for one link, runs it on the test
 * thread and reads the single URL it posts to EventCenter through a registered Receiver. A local
 * HttpServer answers every path with a 302 to location, or a plain 200 when location is null, and
 * records each request's Cookie header. Tests store a login cookie for the configured shop host
 * with CookieManager and compare which link host gets it sent. setUp and tearDown reset
 * LoginLocaleHelper.cookie, the cookie store, the receiver's registration and the server.
 */
package app.fanpage;

import android.webkit.CookieManager;

import com.sun.net.httpserver.HttpServer;
import com.torlanix.event.FanPageRedirectEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import events.EventCenter;
import launch.AppDriver;
import session.LoginLocaleHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** A fan-page link: its redirect is resolved (with the login cookie on the shop's host) and posted. */
@RunWith(RobolectricTestRunner.class)
public class FanPageTest {

    /** Receives what the fan page posts, as a screen subscribed to the bus would. */
    public static final class Receiver {
        /**
         * URLs in the order they arrive; resolve expects exactly one per run.
         */
        public final List<String> urls = new ArrayList<>();

        public void onEventMainThread(FanPageRedirectEvent event) {
            urls.add(event.getUrl());
        }
    }

    private HttpServer linkServer;
    /**
     * The redirect target the link server answers with; null makes it answer 200 without a
     * Location header.
     */
    private String location;
    /**
     * The Cookie header of each request to the link server, null when the request sent none.
     */
    private final List<String> cookiesSent = new ArrayList<>();
    private final Receiver receiver = new Receiver();

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Before
    public void setUp() throws Exception {
        LoginLocaleHelper.cookie = "";
        // A link shortener on this machine: answers every link with a redirect to `location`.
        linkServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        linkServer.createContext("/", exchange -> {
            cookiesSent.add(exchange.getRequestHeaders().getFirst("Cookie"));
            if (location != null) exchange.getResponseHeaders().add("Location", location);
            // A length of -1 sends the headers with no response body.
            exchange.sendResponseHeaders(location != null ? 302 : 200, -1);
            exchange.close();
        });
        linkServer.start();
        // Registered before the test runs, so every event the resolver posts reaches the receiver.
        EventCenter.getDefault().register(receiver);
    }

    @After
    public void tearDown() {
        EventCenter.getDefault().unregister(receiver);
        // stop(0) closes the server without waiting for open exchanges.
        linkServer.stop(0);
        LoginLocaleHelper.cookie = "";
        // The null callback clears every cookie without asking to be told when it is done.
        CookieManager.getInstance().removeAllCookies(null);
    }

    private String link(String host, String path) {
        return "http://" + host + ":" + linkServer.getAddress().getPort() + path;
    }

    private String resolve(String url) {
        // run is called on the test thread, so the event is posted before resolve returns; no
        // event, or two, fails the size check.
        new RedirectResolver(new FanpageContext(RuntimeEnvironment.getApplication()), url).run();
        assertEquals(1, receiver.urls.size());
        return receiver.urls.get(0);
    }

    @Test
    public void aShopLinkIsResolvedWithTheLoginCookie() {
        CookieManager.getInstance().setCookie(System.getProperty("torlanix.host"), "auth=member-1024");
        location = System.getProperty("torlanix.host") + "/SalePage/Index/4512";

        assertEquals(location, resolve(link("127.0.0.1", "/r/spring-sale")));
        assertEquals("auth=member-1024", cookiesSent.get(0));
    }

    @Test
    public void anotherHostGetsNoCookie() {
        CookieManager.getInstance().setCookie(System.getProperty("torlanix.host"), "auth=member-1024");
        location = System.getProperty("torlanix.host") + "/SalePage/Index/4512";

        assertEquals(location, resolve(link("localhost", "/r/spring-sale")));
        // The same server reached as localhost got no Cookie header.
        assertNull(cookiesSent.get(0));
    }

    @Test
    public void storeLinksAndMissingRedirectsKeepTheOriginal() {
        location = "market://details?id=com.torlanix.other";
        String original = link("localhost", "/r/app");
        // A market: redirect is not followed, so the original link is posted.
        assertEquals(original, resolve(original));

        // Cleared so that the second resolve's check for exactly one URL holds.
        receiver.urls.clear();
        location = null;
        String plain = link("localhost", "/r/plain");
        assertEquals(plain, resolve(plain));
    }

    @Test
    public void aShopLinkWithTheShopKeyIsPostedUnchanged() {
        location = link("localhost", "/elsewhere");
        String own = link("127.0.0.1", "/torlanix/fanpage/post/77");

        // The link is posted as given; the redirect to /elsewhere is not what comes back.
        assertEquals(own, resolve(own));
    }
}
