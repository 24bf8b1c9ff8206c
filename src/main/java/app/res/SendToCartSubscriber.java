/*
 * Reacts to the send-to-cart response by its return code: API5101 shows the add-to-cart success
 * toast and reloads the cart on the handler's activity, API5110 and API5109 pass a failure message
 * to onSendToCartFailed, and any other code is ignored. Errors go only to the shared ErrorHandler,
 * so the handler gets no failure callback for them.
 */
package app.res;

import app.api.ReturnCode2;
import app.callbacks.StringRes2;
import app.cart.SendToCartCallback;
import app.device.AppUtils;
import app.rx.ErrorHandler;
import app.rx.SubscriberBase;
import app.shoppingcart.salepage.SendToCartResultHandler;

import com.torlanix.data.model.shoppingcart.v4.SendToCartReturnCode;
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;

public final class SendToCartSubscriber extends SubscriberBase {

    public final SendToCartCallback callback;

    public SendToCartSubscriber(SendToCartResultHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(Throwable e) {
        ErrorHandler.handleError(e);
    }

    @Override
    public final void onNext(Object o) {
        SendToCartReturnCode code = (SendToCartReturnCode) o;
        String returnCode = code.getReturnCode();
        // Codes are compared with enum constant names; a null return code would throw
        // NullPointerException here.
        if (returnCode.equals(ReturnCode2.API5101.name())) {
            SendToCartResultHandler v = (SendToCartResultHandler)callback;
            ShoppingCartActivity activity = v.activity;

            String message = activity.getString(StringRes2.add_cart_success);
            AppUtils.showToast(activity.getBaseContext(), message);
            activity.reloadShoppingCart();
        } else if (returnCode.equals(ReturnCode2.API5110.name())) {

            String errorMessage;
            // Two or more Data entries show the top-level message; exactly one shows that entry's
            // own message; an empty list makes get(0) throw IndexOutOfBoundsException.
            if (code.getData().size() > 1) {
                errorMessage = code.getMessage();
            } else {
                errorMessage = code.getData().get(0).getMessage();
            }

            SendToCartResultHandler v = (SendToCartResultHandler)callback;
            v.onSendToCartFailed(errorMessage);
        } else if (returnCode.equals(ReturnCode2.API5109.name())) {
            String errorMessage = code.getMessage();
            SendToCartResultHandler v = (SendToCartResultHandler)callback;
            v.onSendToCartFailed(errorMessage);
        }
    }
}
