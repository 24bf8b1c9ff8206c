/*
 * Supplies a CouponRelay built from the register date store and the coupon preferences that its
 * two providers hand out.
 */
package coupon.core;

import app.callbacks.AppRegisterDateStore;
import app.cytero.CyteRoPreferences;
import com.torlanix.module.coupon.service.CouponRelay;
import injection.Provider;
import providers.InstanceProvider;

/**
 * Builds the coupon relay on the app register date store and the coupon preferences.
 */
public final class CouponRelayFactory implements Provider<CouponRelay> {
    public final InstanceProvider<AppRegisterDateStore> registerDateProvider;
    public final InstanceProvider<CyteRoPreferences> preferencesProvider;

    public CouponRelayFactory(InstanceProvider<AppRegisterDateStore> registerDateProvider,
                              InstanceProvider<CyteRoPreferences> preferencesProvider) {
        this.registerDateProvider = registerDateProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public CouponRelay get() {
        // Each get() asks both providers again and builds a new relay, passing the register date
        // store first and the preferences second.
        return new CouponRelay(registerDateProvider.get(), preferencesProvider.get());
    }
}
