package app.factory;

import com.torlanix.module.coupon.ui.point.CouponPointExchangeListActivity;

import dependency.ObjectFactory;

import navigation.PointExchangeNavigator;

import provider.InstanceProvider;

/**
 * Builds a PointExchangeNavigator bound to the current list activity; every get() call creates a
 * new navigator.
 */
public final class PointExchangeNavigatorFactory implements ObjectFactory {
    public final InstanceProvider<CouponPointExchangeListActivity> activityProvider;

    public PointExchangeNavigatorFactory(InstanceProvider<CouponPointExchangeListActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        CouponPointExchangeListActivity activity = activityProvider.get();
        return new PointExchangeNavigator(activity);
    }
}
