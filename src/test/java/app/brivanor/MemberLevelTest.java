/*
 * Opens the zone with the CRM flag on, waits for the tier view to get a click listener, clicks it
 * and runs the resulting page through AppDriver. The page's visible texts are polled until the
 * higher tier shows. They are then checked as a set, so their order on screen does not matter.
 */
package app.brivanor;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.torlanix.MainActivity;
import com.torlanix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import launch.AppDriver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The member level page: with the shop's CRM on, the member zone's tier opens
 * MemberLevelFragment (MemberLevelViewUpdater): the member's tier, spending, expiry and what keeps
 * the tier; the higher tiers in the pager, the next one marked, a hidden tier left out.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberLevelTest extends MemberZoneTestBase {

    @Test
    public void theZonesTierOpensTheMemberLevelWithTheHigherTiers() throws Exception {
        // The finally block removes the CRM flag from the shop settings whether the test passes or
        // fails, so other tests do not inherit it.
        try {
            MainActivity main = openZone(true);
            TextView tier = main.findViewById(R.id.brivanor_member_tier);
            for (int i = 0; i < 200 && (tier == null || !tier.hasOnClickListeners()); i++) {
                idle();
                tier = main.findViewById(R.id.brivanor_member_tier);
            }
            // On failure, the message lists the screen's texts and the mock server's requests,
            // which shows whether the zone data arrived at all.
            assertTrue(AppDriver.texts(main) + " " + AppDriver.server().requests(), tier.hasOnClickListeners());
            tier.performClick();
            idle();
            // AppDriver.start is given the intent that the click started, so the page runs as an
            // activity that can be read.
            Activity page = new AppDriver().start(started());
            List<String> texts = AppDriver.texts(page);
            for (int i = 0; i < 200 && !texts.contains("Gold"); i++) {
                idle();
                texts = AppDriver.texts(page);
            }
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Silver", "Welcome tier.", "Updated 2026/12/14",
                    "NT$4,200", "Counted until 2027/06/30", "Tier valid until 2027/06/30",
                    "Spend NT$3,000 by 2027/06/30 to keep this tier", "All items count towards the tier",
                    "Gold", "Next tier", "Spend NT$10,000 a year.")));
            // A higher tier exists, so the top-tier message must be absent.
            assertFalse(texts.toString(), texts.contains("You are at the top tier"));
        } finally {
            RuntimeEnvironment.getApplication().getSharedPreferences("com.torlanix.shopapp.ShopContractSettingUtils", Context.MODE_PRIVATE)
                    .edit().remove("com.torlanix.shopapp.iscrmenabled").commit();
        }
    }
}
