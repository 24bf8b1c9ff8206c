/*
 * Implements ShoppingCartService by starting requests for the cart, the phantom-member check, the
 * registration setting check and sending data to the cart. Each method builds an Rx chain,
 * subscribes one of this package's subscriber classes to it, and adds the resulting Disposable to
 * the CompositeDisposableHelper the caller passes in, so the caller controls when pending requests
 * are cancelled. The registration check is the only chain that goes on past its first response:
 * RegistrationToggleSubscriber starts a follow-up request and adds it to the same helper.
 */
package app.res;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cart.ShoppingCartCallback;
import app.cart.ShoppingCartErrorCallback;
import app.cart.ShoppingCartService;
import app.config.AppConfig;
import app.prefs.NavigationSettings;
import app.prefs.PromoCodePrefs;
import app.repository.ShoppingCartRepository;
import app.rx.CompositeDisposableHelper;
import app.shoppingcart.salepage.PhantomMemberResultHandler;
import app.shoppingcart.salepage.SendToCartResultHandler;

import com.google.android.exoplayer2.RxSchedulers;
import com.torlanix.module.shoppingcart.ui.RegistrationSettingHandler;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.disposables.Disposable;

public final class CartRequestHandler implements ShoppingCartService {

    @Override
    public final void loadShoppingCart(final Context context, @NonNull CompositeDisposableHelper disposables, @Nullable ShoppingCartCallback callback, @Nullable ShoppingCartErrorCallback errorCallback) {
        // Promo code and pool group ID are read from preferences on every load, so a code saved
        // just before the call is sent with this request.
        PromoCodePrefs promoCodePrefs = new PromoCodePrefs(context);
        disposables.add(ShoppingCartRepository.fetchShoppingCart(
                AppConfig.getShopId(),
                AppConfig.getCartRequestOption(),
                NavigationSettings.Companion.getInstance(context).getCurrentSetting(),
                promoCodePrefs.getPromoCode2(),
                promoCodePrefs.getPromoCodePoolGroupId2(),
                AppConfig.getCartRequestSource())
                .subscribeWith(new CartFetchSubscriber(callback, errorCallback)));
    }

    @Override
    public final void checkPhantomMember(@NonNull CompositeDisposableHelper disposable, @NonNull PhantomMemberResultHandler callback) {
        // The getIsPhantomMember result goes through RxSchedulers.ioToMain before subscribing, and every call in
        // this class does the same. Keep that wrapper when adding a new call.
        Disposable d = (Disposable) RxSchedulers.ioToMain(TorlaNixApiClient.instance.apiService.getIsPhantomMember())
                .subscribeWith(new PhantomMemberSubscriber(callback));
        disposable.add(d);
    }

    @Override
    public final void checkRegistrationSetting(int registrationSettingId, @NonNull CompositeDisposableHelper disposable, @NonNull RegistrationSettingHandler callback) {
        // ToggleDataFunction maps the response to a Boolean, and ErrorFallbackFunction turns any
        // error from the request or that mapping into false, so a failed toggle reaches
        // RegistrationToggleSubscriber.onNext as false, which it ignores.
        Disposable d = (Disposable) RxSchedulers.ioToMain(TorlaNixApiClient.instance.apiService.getRegistrationSettingToggle(registrationSettingId))
                .flatMap(new ToggleDataFunction())
                .onErrorResumeNext(new ErrorFallbackFunction())
                .subscribeWith(new RegistrationToggleSubscriber(this, registrationSettingId, disposable, callback));
        disposable.add(d);
    }

    @Override
    public final void sendToCart(@NonNull CompositeDisposableHelper disposable, @NonNull SendToCartResultHandler callback, @NonNull String data) {
        Disposable d = (Disposable) RxSchedulers.ioToMain(TorlaNixApiClient.instance.apiService.getSendToCart(data))
                .subscribeWith(new SendToCartSubscriber(callback));
        disposable.add(d);
    }
}
