package com.torlanix.module.coupon.service;

import app.callbacks.AppRegisterDateStore;
import app.cytero.CyteRoPreferences;

/**
 * The coupon service the coupon screens share: it works on the app register date store and the
 * coupon preferences of the application graph.
 */
public final class CouponRelay {
    public final AppRegisterDateStore registerDateStore;
    public final CyteRoPreferences preferences;

    public CouponRelay(AppRegisterDateStore registerDateStore, CyteRoPreferences preferences) {
        this.registerDateStore = registerDateStore;
        this.preferences = preferences;
    }
}
