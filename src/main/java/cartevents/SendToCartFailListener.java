package cartevents;

/** Shows a failed send to cart. */
public interface SendToCartFailListener {
    void onSendToCartFail(String message);
}
