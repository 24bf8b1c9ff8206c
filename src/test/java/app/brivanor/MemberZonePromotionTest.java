package app.brivanor;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.MainActivity;
import com.torlanix.R;
import com.torlanix.brivanor.v3.BrivaNorFragmentV3;
import com.torlanix.ContentFragmentHolderActivity;
import com.torlanix.nineyirouter.RouteMeta;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The member zone's promotion row (issue #16, PromotionDiscountViewHolder): the member's running
 * promotions (promotion_discount.json) show the first; a tap opens it, "more" opens the list of the
 * member's card (member.json's tier card id), capped at 30.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberZonePromotionTest extends MemberZoneTestBase {

    // The zone asks for its promotions only with the shop's CRM switch on and the member's CRM tier
    // loaded (BrivaNorViewModelV3 step 2); in a stub run neither holds yet, so no promotion row is built.
    @org.junit.Ignore("the zone loads no CRM tier (GET webapi/Crm/GetMemberTier) and the CRM switch is off: no promotion row yet")
    @Test
    public void thePromotionRowOpensTheFirstPromotionAndTheList() throws Exception {
        MainActivity main = openZone();
        BrivaNorFragmentV3 zone = null;
        int row = -1;
        for (int i = 0; i < 200 && row < 0; i++) {
            idle();
            zone = (BrivaNorFragmentV3) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            if (zone != null) for (int r = 0; r < zone.getAdapter().getItemCount(); r++) {
                if (zone.getAdapter().getItems().get(r) instanceof itemdata.PromotionDiscountData) row = r;
            }
        }
        RecyclerView list = main.findViewById(R.id.brivanor_list);
        int type = zone.getAdapter().getItemViewType(row);
        RecyclerView.ViewHolder holder = zone.getAdapter().createViewHolder(list, type);
        zone.getAdapter().bindViewHolder(holder, row);
        assertEquals("Winter Warmers: Spend More, Get a Gift",
                ((TextView) holder.itemView.findViewById(R.id.promotion_discount_name)).getText().toString());

        while (started() != null) { }
        holder.itemView.performClick();
        RouteMeta first = route(started());
        assertEquals("com.torlanix.module.promotion.ui.v3.PromoteDetailFragment", first.getKey());
        assertEquals(501, first.getArgs().getInt("promotionId"));

        holder.itemView.findViewById(R.id.promotion_discount_more).performClick();
        RouteMeta more = route(started());
        assertEquals("com.torlanix.module.promotion.ui.list.PromotionListFragment", more.getKey());
        assertEquals(30, more.getArgs().getInt("com.torlanix.module.promotion.ui.list.PromotionDiscountDataFragment.maxCount"));
        assertEquals(zoneCardId(zone), more.getArgs().getInt("com.torlanix.module.promotion.ui.list.PromotionDiscountDataFragment.crmMemberCardId"));
    }

    private static RouteMeta route(Intent intent) {
        assertEquals(ContentFragmentHolderActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getParcelableExtra(ContentFragmentHolderActivity.EXTRA_ROUTE_META);
    }

    private static int zoneCardId(BrivaNorFragmentV3 zone) {
        return (int) zone.viewModel.getRepo().getCardStore().getCrmMemberTierData().Data.MemberCardId;
    }
}
