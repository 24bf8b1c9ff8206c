package app.brivanor;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.ContentFragmentHolderActivity;
import com.torlanix.MainActivity;
import com.torlanix.R;
import com.torlanix.brivanor.PointSwapRelayWebView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member zone's links from the app's start (issue #16, through BrivaNorMapper): the shop's
 * custom links of the member's personal section (member.json), the invite code page and the point
 * swap page.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberZoneLinksTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @After
    public void logOut() {
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, Context.MODE_PRIVATE)
                .edit().remove(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID).commit();
    }

    @Test
    public void theZonesLinksOpenTheirPages() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, Context.MODE_PRIVATE)
                .edit().putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
        MainActivity main = (MainActivity) new AppDriver().run(AppDriver.launcherIntent(null), 2000, 30000);
        ViewGroup bar = main.findViewById(R.id.bottom_navigation_view);
        for (int i = 0; i < 200 && bar.getChildCount() < 5; i++) idle();
        bar.getChildAt(4).performClick();
        for (int i = 0; i < 200 && (main.findViewById(R.id.brivanor_custom_links) == null
                || ((ViewGroup) main.findViewById(R.id.brivanor_custom_links)).getChildCount() == 0); i++) idle();
        ViewGroup links = main.findViewById(R.id.brivanor_custom_links);
        assertEquals(1, links.getChildCount());
        assertEquals("Member rules", ((TextView) links.getChildAt(0)).getText().toString());

        while (started() != null) { }
        links.getChildAt(0).performClick();
        assertEquals(com.torlanix.web.WebViewContentActivity.class.getName(), started().getComponent().getClassName());

        main.findViewById(R.id.brivanor_invite_code).performClick();
        Intent invite = started();
        assertEquals("com.torlanix.base.router.args.InviteCodeFragment",
                ((com.torlanix.nineyirouter.RouteMeta) invite.getParcelableExtra(ContentFragmentHolderActivity.EXTRA_ROUTE_META)).getKey());

        main.findViewById(R.id.brivanor_point_swap).performClick();
        com.torlanix.web.WebViewContentActivity page = Robolectric.buildActivity(com.torlanix.web.WebViewContentActivity.class, started()).setup().get();
        idle();
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof PointSwapRelayWebView);
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
    }
}
