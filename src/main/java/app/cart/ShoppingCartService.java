/*
 * Declares four calls for the cart screen. Each call takes a CompositeDisposableHelper and returns
 * nothing, so its result comes back only through the callback or handler passed in.
 */
package app.cart;

import android.content.Context;

import app.rx.CompositeDisposableHelper;
import app.shoppingcart.salepage.PhantomMemberResultHandler;
import app.shoppingcart.salepage.SendToCartResultHandler;

import com.torlanix.module.shoppingcart.ui.RegistrationSettingHandler;

/** The cart screen's server calls. */
public interface ShoppingCartService {
    /**
     * A successful load gives the cart to callback, while a failure goes to errorCallback with its
     * source, code and cause.
     */
    void loadShoppingCart(Context context, CompositeDisposableHelper disposables, ShoppingCartCallback callback, ShoppingCartErrorCallback errorCallback);

    void checkPhantomMember(CompositeDisposableHelper disposable, PhantomMemberResultHandler callback);

    void checkRegistrationSetting(int registrationSettingId, CompositeDisposableHelper disposable, RegistrationSettingHandler callback);

    void sendToCart(CompositeDisposableHelper disposable, SendToCartResultHandler callback, String data);
}
