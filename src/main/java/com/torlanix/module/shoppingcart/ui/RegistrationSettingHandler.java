package com.torlanix.module.shoppingcart.ui;

import app.cart.RegistrationSettingCallback;

/** The cart screen's side of the registration-setting check; a failed check leaves the cart as it is. */
public class RegistrationSettingHandler extends CartDataHolder implements RegistrationSettingCallback {

    public RegistrationSettingHandler(ShoppingCartActivity activity) {
        super(activity);
    }

    @Override
    public void onFailed() {
    }
}
