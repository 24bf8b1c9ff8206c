package pointexchange;

import com.torlanix.data.model.cytero.CyteRoListItem;
import com.torlanix.module.coupon.service.CouponCodeDataSource;
import com.torlanix.module.coupon.ui.point.CouponPointExchangeListActivity;

import app.rx.CompositeDisposableHelper;
import couponmodel.ExchangeCouponReturnData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Exchanges a coupon for the member's loyalty points and tells the list screen the outcome. Its
 * fields are set by PointExchangePresenterFactory.
 */
public class PointExchangePresenter {

    public CompositeDisposableHelper disposableHelper;
    public CouponCodeDataSource couponService;
    public CouponPointExchangeListActivity activity;

    /** Exchanges [coupon] for its points; the screen shows the server's answer. */
    public void exchange(CyteRoListItem coupon) {
        disposableHelper.add(couponService.exchangeCoupon(coupon.CyteRoId, null, null, null, "Online")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<ExchangeCouponReturnData>() {
                    @Override
                    public void onNext(ExchangeCouponReturnData result) {
                        activity.onExchanged(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        activity.onExchangeFailed(t);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /** A result of type T, or an error. */
    public abstract static class Callback<T> {
        public abstract void onResult(T result);

        public abstract void onError(Throwable t);
    }

    /** The outcome of an exchange. */
    public abstract static class ExchangeCallback {
        public abstract void onSuccess(ExchangeCouponReturnData result);

        public abstract void onError(Throwable t);
    }

    /** The outcome of a refund (the points given back). */
    public abstract static class RefundCallback {
    }

    /** The outcome of a cancel. */
    public abstract static class CancelCallback {
    }
}
