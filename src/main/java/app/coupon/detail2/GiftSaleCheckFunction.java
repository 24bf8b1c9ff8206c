/*
 * Step in the detail loading chain that asks the API whether an online gift coupon's sale page is
 * a gift sale page. The answer is mapped to a string and written into the data's extraText. Any
 * other coupon passes through unchanged as Single.just(data).
 */
package app.coupon.detail2;

import com.torlanix.data.model.cytero.CyteRoDetail;
import com.torlanix.retrofit.TorlaNixApiClient;

import couponcore.GiftSalePageMapper;
import couponcore.ValueMapper;
import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class GiftSaleCheckFunction implements Function<CouponDetailPresenter.CouponDetailData, Single<CouponDetailPresenter.CouponDetailData>> {

    public final CouponDetailPresenter presenter;

    public GiftSaleCheckFunction(CouponDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Single<CouponDetailPresenter.CouponDetailData> apply(
            CouponDetailPresenter.CouponDetailData data) {
        CyteRoDetail coupon = data.coupon;
        // The API is called only when IsOnline is true and the discount type equals "gift",
        // ignoring case. single("") gives an empty string if nothing is emitted, which matches the
        // combiner's default extraText.
        return (coupon.IsOnline && "gift".equalsIgnoreCase(coupon.getDiscountTypeDef()))
                ? TorlaNixApiClient.INSTANCE.getService().getIsGiftSalePage(data.coupon.SalePageId)
                .map(new ValueMapper(GiftSalePageMapper.INSTANCE, 0))
                .single("")
                .map(new CouponDetailFromSetter(data))
                : Single.just(data);
    }
}
