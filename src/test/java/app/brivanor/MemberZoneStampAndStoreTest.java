/*
 * Checks that the member zone's stamp-point row and favourite-store row each start a web page with
 * the right target. The test opens the zone through the shared base, waits for the favourite
 * store's name to appear, and empties the queue of started activities. It then taps each row and
 * reads the started intent's WebActivityArgs: a fragment key for the stamp row and a URL for the
 * store row.
 */
package app.brivanor;

import android.content.Intent;
import android.view.View;

import com.torlanix.MainActivity;
import com.torlanix.R;
import com.torlanix.base.router.args.WebActivityArgs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The member zone's stamp-point and favourite-store rows: they call
 * app.ui.shared.DispatchingClickListener (0) and MultiClickListener (0) again, which open the
 * stamp-point page and the member's favourite store's page (vip.json, member_zone2.json).
 */
@RunWith(RobolectricTestRunner.class)
public class MemberZoneStampAndStoreTest extends MemberZoneTestBase {

    @Test
    public void theStampRowAndTheFavouriteStoreOpenTheirPages() throws Exception {
        MainActivity main = openZone();
        // Polls for up to 200 idle rounds, each sleeping 50 ms, until the store's name shows,
        // which means the zone's data has arrived.
        for (int i = 0; i < 200 && withText(main.getWindow().getDecorView(), "Harbour Road Store") == null; i++) idle();
        // Empties the queue of activities started during launch so that each started() below
        // returns the intent from its own tap.
        while (started() != null) { }

        View stamp = main.findViewById(R.id.brivanor_info_sticker_group);
        assertEquals(View.VISIBLE, stamp.getVisibility());
        stamp.performClick();
        Intent page = started();
        // The stamp row opens the web screen by fragment key rather than by URL.
        assertEquals("com.torlanix.base.router.args.StampPointPageWebFragment",
                WebActivityArgs.fromBundle(page.getExtras()).getFragmentKey());

        main.findViewById(R.id.brivanor_info_fav_store_group).performClick();
        String url = WebActivityArgs.fromBundle(started().getExtras()).getUrl();
        // Only the URL's tail is compared, so the web host does not matter; the URL itself is the
        // failure message.
        assertTrue(url, url.endsWith("V2/FavoriteLocation?locationId=7"));
    }
}
