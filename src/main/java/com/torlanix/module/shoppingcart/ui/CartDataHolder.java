package com.torlanix.module.shoppingcart.ui;

/** Holds the cart screen for the steps that act on it. */
public class CartDataHolder {

    public final ShoppingCartActivity activity;

    public CartDataHolder(ShoppingCartActivity activity) {
        this.activity = activity;
    }
}
