/*
 * Provider that assembles a PointExchangePresenter from three injected providers: the list
 * activity, the coupon data source and a CompositeDisposableHelper. Each get reads every provider
 * once, creates the presenter with no arguments and fills its fields before returning it.
 */
package app.factory;

import com.torlanix.module.coupon.service.CouponCodeDataSource;
import com.torlanix.module.coupon.ui.point.CouponPointExchangeListActivity;

import injection.Provider;
import injection.DoubleCheck;

import pointexchange.PointExchangePresenter;

import providers.InstanceProvider;

import app.rx.CompositeDisposableHelper;

public final class PointExchangePresenterFactory implements Provider {
    public final InstanceProvider<CouponPointExchangeListActivity> activityProvider;

    public final InstanceProvider<CouponCodeDataSource> couponServiceProvider;

    public final InstanceProvider<CompositeDisposableHelper> configProvider;

    /**
     * The raw parameter types go unchecked, so callers must supply providers that yield the
     * declared types; a mismatch surfaces as a ClassCastException in get.
     */
    public PointExchangePresenterFactory(InstanceProvider activityProvider,
                                         InstanceProvider couponServiceProvider,
                                         DoubleCheck configProvider) {
        this.activityProvider = activityProvider;
        this.couponServiceProvider = couponServiceProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        CouponPointExchangeListActivity activity = activityProvider.get();
        CouponCodeDataSource couponService = couponServiceProvider.get();
        CompositeDisposableHelper config = configProvider.get();
        // The fields are assigned only after construction, so the presenter's constructor cannot
        // see any of them.
        PointExchangePresenter presenter = new PointExchangePresenter();
        presenter.disposableHelper = config;
        presenter.couponService = couponService;
        presenter.activity = activity;
        return presenter;
    }
}
