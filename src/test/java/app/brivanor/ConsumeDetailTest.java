package app.brivanor;

import android.app.Activity;
import android.widget.TextView;

import com.torlanix.MainActivity;
import com.torlanix.R;
import com.torlanix.brivanor.consumedetail.ConsumeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The member zone's spending detail (ConsumeDetailClickListener): the VIP row's entry opens
 * the member's spending (the trades summary's in-store and online sums) with the member's level and number.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsumeDetailTest extends MemberZoneTestBase {

    @Test
    public void theVipRowOpensTheMembersSpending() throws Exception {
        MainActivity main = openZone();
        TextView entry = main.findViewById(R.id.brivanor_consume_detail);
        for (int i = 0; i < 200 && (entry == null || !entry.hasOnClickListeners()); i++) {
            idle();
            entry = main.findViewById(R.id.brivanor_consume_detail);
        }
        while (started() != null) { }
        assertTrue(entry.performClick());
        idle();
        android.content.Intent next = started();
        assertEquals(ConsumeDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity page = new AppDriver().start(next);
        List<String> texts = AppDriver.texts(page);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Spending details", "Total spending NT$8,680",
                "Online spending NT$5,480", "Last updated: 2026-12-01T10:00:00", "Member level Gold", "Member number M1001")));
        // A plain member of a shop without the member module has no in-store row.
        assertFalse(texts.toString(), texts.toString().contains("In-store spending"));
    }
}
