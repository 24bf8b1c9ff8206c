/*
 * Provider that builds the coupon detail view from three injected instances: the activity, the
 * analytics object and the source string. get() reads each provider, creates a new
 * CouponDetailView for the activity, and sets the analytics and source on it before returning it.
 */
package app.coupon.detail2;

import android.app.Activity;

import coupon.core.CouponAnalytics;
import injection.Provider;
import injection.InstanceFactory;
import providers.InstanceProvider;

public final class CouponDetailViewFactory implements Provider {
    public final CouponDetailModule module;
    public final InstanceProvider<Activity> activityProvider;
    public final InstanceProvider<CouponAnalytics> analyticsProvider;
    public final InstanceProvider<String> fromProvider;

    public CouponDetailViewFactory(
            CouponDetailModule module,
            InstanceProvider activityProvider,
            InstanceProvider analyticsProvider,
            InstanceFactory fromProvider
    ) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.analyticsProvider = analyticsProvider;
        this.fromProvider = fromProvider;
    }

    @Override
    public final Object get() {
        Activity activity = activityProvider.get();
        CouponAnalytics analytics = analyticsProvider.get();
        String from = fromProvider.get();
        // Throws NullPointerException if the module is null; the module is not used otherwise.
        module.getClass();
        // The provided activity must be a FragmentActivity, or the cast throws ClassCastException.
        CouponDetailView view = new CouponDetailView((androidx.fragment.app.FragmentActivity) activity);
        view.setCouponAnalytics(analytics);
        view.setFrom(from);
        return view;
    }
}
