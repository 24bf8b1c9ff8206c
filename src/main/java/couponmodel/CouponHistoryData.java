/*
 * A mutable holder for one coupon history entry; callers fill its public fields directly.
 */
package couponmodel;

import com.torlanix.data.model.cytero.v2.TransferredStatus;
import com.torlanix.data.model.gson.TorlanixDate;

/** One used, expired or transferred coupon of the member's coupon history. */
public final class CouponHistoryData {
    public String title;
    /**
     * Each status flag pairs with a date: isTransferred with transferredDate, and isExpired with
     * expiredDate.
     */
    public boolean isTransferred;
    public TransferredStatus transferredStatus;
    public TorlanixDate transferredDate;
    public boolean isExpired;
    public TorlanixDate expiredDate;
    public TorlanixDate usedDate;
    public String channel;
    public String useSource;
    public String couponType;
    public String locationName;
    public boolean hasDetail;
}
