/*
 * Opens the zone and clicks, in turn, a custom link and the invite code, point swap, NFT and
 * logout entries, checking what each click starts through the intent it produced. Pages whose
 * content matters are built from that intent with Robolectric, so their fragment or web view can
 * be inspected. Logout is checked by its effects: the web host's auth cookie is gone, the stored
 * member id is gone, and the main activity starts again.
 */
package app.brivanor;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.ContentFragmentHolderActivity;
import com.torlanix.MainActivity;
import com.torlanix.R;
import com.torlanix.brivanor.PointSwapRelayWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member zone's links from the app's start (through BrivaNorMapper): the shop's
 * custom links of the member's personal section (member.json), the invite code page and the point
 * swap page.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberZoneLinksTest extends MemberZoneTestBase {

    @Test
    public void theZonesLinksOpenTheirPages() throws Exception {
        MainActivity main = openZone();
        TextView rules = null;
        // The assignment inside the condition keeps the found view in rules, and polling stops
        // once the link text is on screen.
        for (int i = 0; i < 200 && (rules = withText(main.getWindow().getDecorView(), "Member rules")) == null; i++) idle();

        // Drains earlier starts, so the next started() is the one the link click caused.
        while (started() != null) { }
        rules.performClick();
        assertEquals(com.torlanix.web.WebViewContentActivity.class.getName(), started().getComponent().getClassName());

        main.findViewById(R.id.brivanor_invite_code).performClick();
        Intent invite = started();
        // The invite page opens in the generic fragment holder, so the route key in its parcelable
        // extra names the fragment.
        assertEquals("com.torlanix.base.router.args.InviteCodeFragment",
                ((com.torlanix.nineyirouter.RouteMeta) invite.getParcelableExtra(ContentFragmentHolderActivity.EXTRA_ROUTE_META)).getKey());

        main.findViewById(R.id.brivanor_point_swap).performClick();
        com.torlanix.web.WebViewContentActivity page = Robolectric.buildActivity(com.torlanix.web.WebViewContentActivity.class, started()).setup().get();
        idle();
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof PointSwapRelayWebView);

        // The member's NFTs (NftListNavLambda), in the virtual product page.
        main.findViewById(R.id.brivanor_nft).performClick();
        page = Robolectric.buildActivity(com.torlanix.web.WebViewContentActivity.class, started()).setup().get();
        idle();
        android.webkit.WebView web = ((com.torlanix.brivanor.v2.virtualproduct.VirtualProductWebViewFragment)
                page.getSupportFragmentManager().findFragmentById(R.id.content_frame)).webView;
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("V2/VirtualProduct/NFTList"));

        // Logging out (LogoutClickHandler) ends the session, takes the login cookie and starts the app anew.
        android.webkit.CookieManager.getInstance().setCookie(config.AppConfig.getWebHost(), "auth=tlx-auth-1001-7c2e");
        main.findViewById(R.id.brivanor_logout).performClick();
        String cookies = android.webkit.CookieManager.getInstance().getCookie(config.AppConfig.getWebHost());
        assertTrue(cookies, cookies == null || !cookies.contains("auth="));
        // -1 is the default value, so getting it back means the key was removed.
        assertEquals(-1L, RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, 0)
                .getLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, -1L));
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }
}
