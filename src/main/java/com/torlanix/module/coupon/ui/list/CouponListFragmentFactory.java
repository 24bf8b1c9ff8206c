package com.torlanix.module.coupon.ui.list;

import android.app.Activity;

import com.torlanix.module.coupon.service.CouponRelay;

import coupon.core.CouponAnalytics;
import injection.Provider;
import providers.InstanceProvider;

/**
 * Builds the coupon list fragment of CouponActivityComponent. The list's own content is not
 * in the build (the legacy centre shows its list with coupon.CouponListLayout), so the fragment
 * built here holds the list's listener and reload does nothing more.
 */
public final class CouponListFragmentFactory implements Provider<CouponListFragment> {
    public final InstanceProvider<Activity> activityProvider;
    public final InstanceProvider<CouponAnalytics> analyticsProvider;
    public final InstanceProvider<CouponRelay> relayProvider;
    public final InstanceProvider<CouponListFragment.Listener> listenerProvider;

    public CouponListFragmentFactory(InstanceProvider activityProvider, InstanceProvider analyticsProvider,
            InstanceProvider relayProvider, InstanceProvider listenerProvider) {
        this.activityProvider = activityProvider;
        this.analyticsProvider = analyticsProvider;
        this.relayProvider = relayProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public CouponListFragment get() {
        return new ListFragment(listenerProvider.get());
    }

    /** The built list fragment: it keeps the listener it was given. */
    public static final class ListFragment extends CouponListFragment {
        public final CouponListFragment.Listener listener;

        public ListFragment(CouponListFragment.Listener listener) {
            this.listener = listener;
        }

        @Override
        public void reload() {
        }
    }
}
