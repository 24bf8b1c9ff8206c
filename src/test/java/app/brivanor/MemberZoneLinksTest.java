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


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The member zone's links from the app's start (issue #16, through BrivaNorMapper): the shop's
 * custom links of the member's personal section (member.json), the invite code page and the point
 * swap page.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberZoneLinksTest extends MemberZoneTestBase {

    @Test
    public void theZonesLinksOpenTheirPages() throws Exception {
        MainActivity main = openZone();
        TextView rules = null;
        for (int i = 0; i < 200 && (rules = withText(main.getWindow().getDecorView(), "Member rules")) == null; i++) idle();

        while (started() != null) { }
        rules.performClick();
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
}
