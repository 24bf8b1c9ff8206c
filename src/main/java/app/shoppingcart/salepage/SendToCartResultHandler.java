package app.shoppingcart.salepage;

import app.cart.SendToCartCallback;

import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;

/** The cart screen's side of a send to cart: a failure shows the send-to-cart failure dialog. */
public final class SendToCartResultHandler implements SendToCartCallback {

    public final ShoppingCartActivity activity;

    public SendToCartResultHandler(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSendToCartFailed(String message) {
        new SendToCartFailDialog(activity).onSendToCartFail(message);
    }
}
