/*
 * Tests the source line of a coupon history row by binding a single coupon through
 * CouponHistoryAdapter and reading the text the row view shows. coupon builds the input data and
 * source renders it; the test then varies one flag, source or location at a time.
 */
package app.coupon.history;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.torlanix.data.model.cytero.v2.TransferredStatus;
import com.torlanix.data.model.gson.TorlanixDate;
import couponmodel.CouponHistoryData;
import historyitem.HistoryCouponItem;
import historyitem.HistoryItem;
import historyview.CouponHistoryItemView;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A history row's source line: transferred before expired before used; a store name wins over the use source. */
@RunWith(RobolectricTestRunner.class)
public class CouponHistoryAdapterTest {

    private static String source(CouponHistoryData coupon) {
        // The adapter's context and items fields are assigned directly. createViewHolder gets a
        // fresh FrameLayout and view type 0, and bindViewHolder binds position 0, the list's only
        // item.
        CouponHistoryAdapter adapter = new CouponHistoryAdapter();
        adapter.context = RuntimeEnvironment.getApplication();
        adapter.items = new ArrayList<HistoryItem>();
        adapter.items.add(new HistoryCouponItem(coupon));
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(adapter.context), 0);
        adapter.bindViewHolder(holder, 0);
        return ((CouponHistoryItemView) holder.itemView).sourceText.getText().toString();
    }

    private static CouponHistoryData coupon(String useSource, String couponType) {
        CouponHistoryData coupon = new CouponHistoryData();
        coupon.usedDate = new TorlanixDate("", "1764567000000", "");
        // Both dates refer to the same object, so every case has both dates set and only the flags
        // and the source differ.
        coupon.expiredDate = coupon.usedDate;
        coupon.useSource = useSource;
        coupon.couponType = couponType;
        return coupon;
    }

    @Test
    public void sourceLineFollowsTheRowsState() {
        CouponHistoryData given = coupon("Web", null);
        // Transferred and expired are both set here, so "Given to a friend" shows that the
        // transfer wins over expiry.
        given.isTransferred = true;
        given.isExpired = true;
        given.transferredStatus = TransferredStatus.Transferred;
        assertEquals("Given to a friend", source(given));
        CouponHistoryData expired = coupon("Web", null);
        expired.isExpired = true;
        assertEquals("Expired", source(expired));
        assertEquals("Used in the app", source(coupon("AndroidApp", null)));
        assertEquals("Gift collected in store", source(coupon("LocationWizard", "Gift")));
        CouponHistoryData inStore = coupon("Web", null);
        // The use source stays "Web", so the location name alone yields "Used in store".
        inStore.locationName = "Taipei 101";
        assertEquals("Used in store", source(inStore));
    }
}
