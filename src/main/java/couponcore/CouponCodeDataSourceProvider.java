package couponcore;

import com.torlanix.module.coupon.service.CouponCodeDataSource;

import injection.Provider;

/** Supplies the coupon calls' data source; it reads the member and shop itself. */
public final class CouponCodeDataSourceProvider implements Provider<CouponCodeDataSource> {
    @Override
    public CouponCodeDataSource get() {
        return new CouponCodeDataSource();
    }
}
