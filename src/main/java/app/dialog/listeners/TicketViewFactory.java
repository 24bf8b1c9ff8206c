/*
 * Supplies a new CouponTicketView on each get call, built with the activity its provider returns.
 * Nothing is cached, so two calls give two separate views.
 */
package app.dialog.listeners;

import android.app.Activity;

import com.torlanix.module.coupon.ui.view.ticket.CouponTicketView;

import injection.Provider;
import providers.InstanceProvider;

/** Builds the coupon ticket view with the activity (for CouponActivityComponent). */
public final class TicketViewFactory implements Provider<CouponTicketView> {
    public final InstanceProvider<Activity> activityProvider;

    public TicketViewFactory(InstanceProvider activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public CouponTicketView get() {
        return new CouponTicketView(activityProvider.get());
    }
}
