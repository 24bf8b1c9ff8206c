/*
 * Checks how the router engine maps shop URLs to route keys and arguments, and which URLs it turns
 * down. determine asks the engine singleton with the application context. webFragment unpacks a
 * route to the web view activity into its fragment key and URL, so a single string can be
 * compared. The membership card test stores a member id and removes it in finally, so the login it
 * needs does not outlast the test.
 */
package com.torlanix.router;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.torlanix.base.router.args.WebActivityArgs;
import com.torlanix.nineyirouter.NyRouterEngine;
import com.torlanix.nineyirouter.RouteMeta;

import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** URLs into routes through the app module's determiners, and the main screen's drawer icon. */
@RunWith(RobolectricTestRunner.class)
public class RoutingTest {

    /**
     * Base of every absolute URL fed to the engine; the path after it picks the route.
     */
    private static final String HOST = "https://shop.torlanix.test";

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Returns null when no determiner takes the URL, which the negative tests assert.
     */
    private static RouteMeta determine(String url) {
        return NyRouterEngine.getInstance().determine(RuntimeEnvironment.getApplication(), url);
    }

    /** The fragment key and URL a web-view route carries. */
    private static String webFragment(RouteMeta meta) {
        assertEquals("com.torlanix.web.WebViewContentActivity", meta.getKey());
        WebActivityArgs args = WebActivityArgs.fromBundle(meta.getArgs());
        // Joined with a space so one assertEquals checks both the fragment key and the URL it
        // loads; a missing url argument shows up as the text null.
        return args.getFragmentKey() + " " + args.getFragmentArgs().getString("url");
    }

    @Test
    public void urlsReachTheirRoutes() {
        assertEquals("com.torlanix.base.router.args.BrivaNorFragmentEntryV3", determine(HOST + "/v2/vipmember").getKey());
        assertEquals("com.torlanix.base.router.args.BrivaNorSettingActivity", determine(HOST + "/v2/vipmember/profile/edit").getKey());
        // The event URL is passed through unchanged, trailing slash included, as the web
        // fragment's url.
        assertEquals("com.torlanix.base.router.args.FeverSocialWebFragment " + HOST + "/fsevent/42/",
                webFragment(determine(HOST + "/fsevent/42/")));
        assertEquals("com.torlanix.base.router.args.InviteCodeFragment", determine(HOST + "/myaccount/invitingfriends").getKey());
        // The ref id is the shop id (integer shop_id = 1).
        assertEquals("com.torlanix.base.router.args.MemberLoyaltyPoint", determine(HOST + "/ref/1/loyaltypoint").getKey());
        assertEquals("com.torlanix.base.router.args.BindingFavoriteLocationFragment " + HOST + "/v2/location/bindingfavoritelocation",
                webFragment(determine(HOST + "/v2/location/bindingfavoritelocation")));
    }

    @Test
    public void membershipCardUrlRoutesOnlyForALoggedInMember() {
        String url = HOST + "/v2/MembershipCard";
        // Before a member id is stored, the membership card URL yields no route at all.
        assertNull(determine(url));

        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences(settings.AppSettings.PREFS, Context.MODE_PRIVATE);
        prefs.edit().putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 7L).commit();
        try {
            RouteMeta meta = determine(url);
            assertEquals("com.torlanix.base.router.args.MemberCardManagerActivity", meta.getKey());
            // Only the key's presence is checked here, not its value.
            assertTrue(meta.getArgs().containsKey("memberCardEnabled"));
        } finally {
            prefs.edit().remove(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID).commit();
        }
    }

    @Test
    public void foreignRefIdsAndNonUrlsAreNotRouted() {
        // A ref id other than the one accepted in urlsReachTheirRoutes gets no route.
        assertNull(determine(HOST + "/ref/999/loyaltypoint"));
        // A bare path with no scheme or host is not routed.
        assertNull(determine("/v2/vipmember"));
        // A non-numeric event id gets no route at all, not even a web-view route.
        assertNull(determine(HOST + "/fsevent/abc/"));
    }
}
