/*
 * Zips the five detail sources into one CouponDetailData, an RxJava Function5 that the presenter
 * passes to a zip step. The coupon, member status, price, refund flag and warnings are copied in
 * as they arrive. titlePair gets a (null, null) CardResult and extraText gets "" as placeholders,
 * which IndexedFlatMapper and CouponDetailFromSetter can overwrite later in the chain.
 */
package app.coupon.detail2;

import com.torlanix.data.model.cytero.CyteRoDetail;
import com.torlanix.data.model.cytero.CyteRoMemberCyteRoStatusList;
import com.torlanix.data.model.newo2o.RefundCyteRoExchangePointEnabled;

import common.CardResult;
import io.reactivex.functions.Function5;

import java.math.BigDecimal;
import java.util.List;

public final class CouponDetailCombiner
        implements Function5<CyteRoDetail, CyteRoMemberCyteRoStatusList, BigDecimal, RefundCyteRoExchangePointEnabled, List, CouponDetailPresenter.CouponDetailData> {

    public final CouponDetailPresenter presenter;

    public CouponDetailCombiner(CouponDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final CouponDetailPresenter.CouponDetailData apply(CyteRoDetail coupon, CyteRoMemberCyteRoStatusList memberStatus, BigDecimal price, RefundCyteRoExchangePointEnabled isEnabledReturn, List warnings) {
        // Throws NullPointerException if the presenter is null; the presenter is not used
        // otherwise.
        presenter.getClass();
        // The Boolean is copied without unboxing, so a null enable flag stays null in the data.
        Boolean refundEnabled = isEnabledReturn.getEnable();
        CouponDetailPresenter.CouponDetailData data = new CouponDetailPresenter.CouponDetailData();
        data.titlePair = new CardResult<>(null, null);
        data.coupon = coupon;
        data.memberStatus = memberStatus;
        data.price = price;
        data.extraText = "";
        data.refundEnabled = refundEnabled;
        data.warnings = warnings;
        return data;
    }
}
