/*
 * Supplies a new CouponKeyinLayout on each get call, built with the fragment's context and given
 * the MsgManager from its provider. It returns the key-in view, which
 * CouponListLayout.setupAdapter takes as an argument when it builds its adapter.
 */
package coupon;

import androidx.fragment.app.Fragment;

import coupon.redeem.CouponKeyinLayout;
import coupon.core.MsgManager;
import injection.InstanceFactory;
import injection.Provider;
import providers.InstanceProvider;

public final class RecyclerAdapterProvider implements Provider {
    public final InstanceProvider<Fragment> fragmentProvider;
    public final InstanceProvider<MsgManager> msgManagerProvider;

    public RecyclerAdapterProvider(InstanceFactory fragmentProvider, InstanceProvider msgManagerProvider) {
        this.fragmentProvider = fragmentProvider;
        this.msgManagerProvider = msgManagerProvider;
    }

    @Override
    public final Object get() {
        Fragment couponFragment = fragmentProvider.get();
        MsgManager msgManager = msgManagerProvider.get();

        // The fragment must have a context by the time get runs.
        CouponKeyinLayout itemView = new CouponKeyinLayout(couponFragment.getContext());
        itemView.setMsgManager(msgManager);
        return itemView;
    }
}
