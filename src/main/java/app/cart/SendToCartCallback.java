package app.cart;

/** Hears that a send to cart failed, with the message to show. */
public interface SendToCartCallback {
    void onSendToCartFailed(String message);
}
