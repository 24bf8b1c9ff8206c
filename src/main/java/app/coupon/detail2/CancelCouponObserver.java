/*
 * Observes the completion of a coupon cancellation and updates the detail screen. Both callbacks
 * cast the stored callback to CouponDetailPresenter.CancelCallback to reach its presenter, and
 * they cast that presenter's view to CouponDetailView. On success a toast is shown and the host
 * activity is finished. On error the message is shown in a dialog and the coupon is restored. Both
 * paths hide the loading view.
 */
package app.coupon.detail2;

import android.app.Activity;
import android.view.View;

import dialog.DialogHelper;
import couponres.CouponStrings;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableCompletableObserver;
import pointexchange.PointExchangePresenter;

import app.device.AppUtils;

public final class CancelCouponObserver extends DisposableCompletableObserver {

    public final PointExchangePresenter.CancelCallback callback;

    public CancelCouponObserver(PointExchangePresenter.CancelCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onComplete() {
        // The callback must be a CouponDetailPresenter.CancelCallback, or the cast throws
        // ClassCastException.
        CouponDetailPresenter presenter =
                ((CouponDetailPresenter.CancelCallback) callback).presenter;

        CouponDetailView view = (CouponDetailView) presenter.view;
        AppUtils.showToast(view.getContext(),
                view.getContext().getString(CouponStrings.cancel_successed));
        Activity activity = view.activity;

        // A view without an activity only hides its loading view and is not closed.
        if (activity != null) {
            activity.finish();
        }
        ((CouponDetailView) presenter.view).loadingView.setVisibility(View.GONE);
    }

    @Override
    public final void onError(@NonNull Throwable e) {
        CouponDetailPresenter.CancelCallback cancelCallback = (CouponDetailPresenter.CancelCallback) callback;
        CouponDetailPresenter presenter = cancelCallback.presenter;

        String message = e.getMessage();
        // DialogDismissListener(2) takes its non-zero branch, which only dismisses the dialog.
        DialogHelper.showDialog(((CouponDetailView) presenter.view).getContext(), message, new DialogDismissListener(2));

        CouponDetailView view = (CouponDetailView) presenter.view;
        // The coupon held by the cancel callback is put back on the view, so the screen reflects
        // the state before the failed cancellation.
        view.restoreCoupon(cancelCallback.coupon);
        view.loadingView.setVisibility(View.GONE);
    }
}
