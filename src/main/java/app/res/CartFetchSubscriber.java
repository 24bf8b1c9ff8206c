/*
 * Receives the cart response as a JSON string, saves that raw text through the app settings' cart
 * storage, then parses it with Gson into a ShoppingCartV4 and passes it to the load callback if
 * one was given. On failure it sends the error to the shared ErrorHandler and, when an error
 * callback exists, reports it as an API server error with code "101".
 */
package app.res;

import json.GsonProvider;
import app.cart.ShoppingCartCallback;
import app.cart.ShoppingCartErrorCallback;
import errors.ErrorCodes;
import app.rx.ErrorHandler;
import app.rx.SubscriberBase;
import settings.AppSettings;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

public final class CartFetchSubscriber extends SubscriberBase {

    public final ShoppingCartCallback callback;
    public final ShoppingCartErrorCallback errorCallback;

    public CartFetchSubscriber(ShoppingCartCallback callback, ShoppingCartErrorCallback errorCallback) {
        this.callback = callback;
        this.errorCallback = errorCallback;
    }

    @Override
    public final void onError(Throwable e) {
        ErrorHandler.handleError(e);

        ShoppingCartErrorCallback errorCallback = this.errorCallback;
        if (errorCallback != null) {
            errorCallback.onApiError(ErrorCodes.ErrorSource.ApiServer, "101", e);
        }
    }

    @Override
    public final void onNext(Object o) {
        // The cast assumes the upstream emits a String; any other type fails here with
        // ClassCastException before anything is saved.
        String json = (String) o;
        // keep the raw cart response before parsing it
        AppSettings.getInstance().getCartStorage().saveCartJson(json);

        // Parsing runs even when callback is null, so malformed JSON throws here after the raw
        // text has already been saved.
        JsonElement gsonApiV4FromString = new JsonParser().parse(json);
        if (callback != null) {
            callback.onShoppingCartLoaded(GsonProvider.gson.fromJson(gsonApiV4FromString, ShoppingCartV4.class));
        }
    }
}
