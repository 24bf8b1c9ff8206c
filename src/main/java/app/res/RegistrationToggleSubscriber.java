/*
 * Receives the Boolean registration toggle from CartRequestHandler's chain and, only when it is
 * true, requests the VIP member registration item for the same setting ID and hands that result to
 * VipRegistrationSubscriber with the same callback. A false value does nothing; an error is logged
 * and reported to the handler through onFailed.
 */
package app.res;

import app.cart.RegistrationSettingCallback;
import app.rx.CompositeDisposableHelper;
import app.util.AppLogger;

import com.google.android.exoplayer2.RxSchedulers;
import com.torlanix.module.shoppingcart.ui.RegistrationSettingHandler;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.disposables.Disposable;

import app.rx.SubscriberBase;

public final class RegistrationToggleSubscriber extends SubscriberBase {

    public final CartRequestHandler handler;
    public final int settingId;
    public final CompositeDisposableHelper disposables;
    public final RegistrationSettingCallback callback;

    public RegistrationToggleSubscriber(CartRequestHandler handler, int settingId, CompositeDisposableHelper disposables, RegistrationSettingHandler callback) {
        this.handler = handler;
        this.settingId = settingId;
        this.disposables = disposables;
        this.callback = callback;
    }

    @Override
    public final void onError(Throwable e) {
        AppLogger.Companion.getInstance().logError(e);
        RegistrationSettingHandler view = (RegistrationSettingHandler) callback;
        view.onFailed();
    }

    @Override
    public final void onNext(Object o) {
        boolean toggleSetting = (Boolean) o;
        if (toggleSetting) {
            Disposable d = (Disposable) RxSchedulers.ioToMain(
                TorlaNixApiClient.instance.apiService.getVIPMemberItemForRegistrationSetting(settingId))
                    .subscribeWith(new VipRegistrationSubscriber(callback));

            // The follow-up request goes into the caller's helper, so disposing that helper also
            // cancels this second request.
            disposables.add(d);
        }
    }
}
