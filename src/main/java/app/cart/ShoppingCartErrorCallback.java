package app.cart;

import errors.ErrorCodes;

/** Gets a cart load's failure: where it came from, its code and cause. */
public interface ShoppingCartErrorCallback {
    void onApiError(ErrorCodes.ErrorSource source, String code, Throwable cause);
}
