/*
 * Provider that, on each get, builds a new PointExchangeNavigator for whatever activity its
 * provider returns.
 */
package app.factory;

import com.torlanix.module.coupon.ui.point.CouponPointExchangeListActivity;

import injection.Provider;

import wallet.PointExchangeNavigator;

import providers.InstanceProvider;

public final class PointExchangeNavigatorFactory implements Provider {
    public final InstanceProvider<CouponPointExchangeListActivity> activityProvider;

    public PointExchangeNavigatorFactory(InstanceProvider<CouponPointExchangeListActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        // The activity is fetched on every call and never stored in this factory.
        CouponPointExchangeListActivity activity = activityProvider.get();
        return new PointExchangeNavigator(activity);
    }
}
