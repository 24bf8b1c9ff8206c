/*
 * Supplies a new CouponKeyinLayout on each get call. The activity from one provider goes into the
 * constructor, then the msg manager from the other provider is set on the new layout before it is
 * returned.
 */
package app.dialog.listeners;

import android.app.Activity;

import coupon.core.MsgManager;
import coupon.redeem.CouponKeyinLayout;
import injection.InstanceFactory;
import injection.Provider;
import providers.InstanceProvider;

/** Builds the redeem-by-code layout with the activity and the msg manager (for CouponActivityComponent). */
public final class CouponKeyinLayoutFactory implements Provider<CouponKeyinLayout> {
    public final InstanceProvider<Activity> activityProvider;
    public final InstanceProvider<MsgManager> msgManagerProvider;

    public CouponKeyinLayoutFactory(InstanceFactory activityProvider, InstanceProvider msgManagerProvider) {
        this.activityProvider = activityProvider;
        this.msgManagerProvider = msgManagerProvider;
    }

    @Override
    public CouponKeyinLayout get() {
        CouponKeyinLayout layout = new CouponKeyinLayout(activityProvider.get());
        // This is set after construction, so the layout has no msg manager until this line runs.
        layout.setMsgManager(msgManagerProvider.get());
        return layout;
    }
}
