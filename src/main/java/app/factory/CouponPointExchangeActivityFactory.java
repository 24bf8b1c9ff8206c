/*
 * Provider that, on each get call, fetches the list activity from its provider and returns a new
 * PointExchangeListPresenter built around that activity.
 */
package app.factory;

import com.torlanix.module.coupon.ui.point.CouponPointExchangeListActivity;
import com.torlanix.module.coupon.ui.point.PointExchangeListPresenter;

import injection.Provider;

import providers.InstanceProvider;

public final class CouponPointExchangeActivityFactory implements Provider {
    public final InstanceProvider<CouponPointExchangeListActivity> activityProvider;

    public CouponPointExchangeActivityFactory(InstanceProvider<CouponPointExchangeListActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        // A fresh presenter is made per call, and no instance is cached here.
        CouponPointExchangeListActivity activity = activityProvider.get();
        return new PointExchangeListPresenter(activity);
    }
}
