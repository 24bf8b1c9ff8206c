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

    /** The coupon lists' refresh requests (a list holding a Refresh asks them to load again). */
    public final io.reactivex.subjects.PublishSubject<java.util.List<?>> subject = io.reactivex.subjects.PublishSubject.create();

    /** Asks the coupon lists to load again. */
    public static final class Refresh {
    }
}
