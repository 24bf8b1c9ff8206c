/*
 * Lists the coupons that can be bought with loyalty points, along with the member's point balance.
 * onCreate builds the list presenter, exchange presenter, row delegate and navigator through
 * factories, then starts listPresenter.load(). The list presenter calls back into showPoints and
 * showCoupons, and showCoupons binds each row through the delegate. onExchanged shows a message
 * and reloads, while onExchangeFailed only shows one.
 */
package com.torlanix.module.coupon.ui.point;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.torlanix.R;
import com.torlanix.data.model.cytero.CyteRoListItem;
import com.torlanix.module.coupon.service.CouponCodeDataSource;
import com.torlanix.module.coupon.service.ExchangeCouponException;

import java.math.BigDecimal;
import java.util.List;

import app.factory.CouponPointExchangeActivityFactory;
import app.factory.PointExchangeDelegateFactory;
import app.factory.PointExchangeNavigatorFactory;
import app.factory.PointExchangePresenterFactory;
import app.rx.CompositeDisposableHelper;
import couponmodel.ExchangeCouponReturnData;
import injection.DoubleCheck;
import pointexchange.PointExchangeDelegate;
import pointexchange.PointExchangePresenter;
import wallet.PointExchangeNavigator;

/**
 * Coupons for loyalty points (the link /ecoupon/pointexchange): the member's points, the coupons
 * with their price in points; a row's button exchanges, then the list and points are read again.
 */
public class CouponPointExchangeListActivity extends AppCompatActivity {

    /**
     * These four fields are set in onCreate and read by the collaborators that the factories
     * build.
     */
    public PointExchangeListPresenter listPresenter;
    public PointExchangePresenter presenter;
    public PointExchangeDelegate delegate;
    public PointExchangeNavigator navigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_points_list);
        listPresenter = (PointExchangeListPresenter) new CouponPointExchangeActivityFactory(() -> this).get();
        presenter = (PointExchangePresenter) new PointExchangePresenterFactory(() -> this, CouponCodeDataSource::new,
                (DoubleCheck) DoubleCheck.provider(CompositeDisposableHelper::new)).get();
        // Built after presenter because the provider hands the delegate the presenter field.
        delegate = (PointExchangeDelegate) new PointExchangeDelegateFactory(() -> presenter).get();
        navigator = (PointExchangeNavigator) new PointExchangeNavigatorFactory(() -> this).get();
        // Loading comes last, because showCoupons needs the delegate to be set already.
        listPresenter.load();
    }

    public void showPoints(BigDecimal points) {
        ((TextView) findViewById(R.id.coupon_points_balance))
                .setText(getString(R.string.coupon_points_balance, points.stripTrailingZeros().toPlainString()));
    }

    public void showCoupons(List<CyteRoListItem> coupons, List<Long> heldIds) {
        ViewGroup rows = findViewById(R.id.coupon_points_rows);
        // The rows are rebuilt from scratch on each call, so a reload replaces them rather than
        // appending.
        rows.removeAllViews();
        for (CyteRoListItem coupon : coupons) {
            View row = LayoutInflater.from(this).inflate(R.layout.coupon_points_row, rows, false);
            // A row counts as held when its id appears in heldIds; for example, heldIds [3] marks
            // only coupon 3.
            delegate.bind(row, coupon, heldIds.contains(coupon.CyteRoId));
            rows.addView(row);
        }
    }

    public void onExchanged(ExchangeCouponReturnData result) {
        // The server's message is used when it is non-empty; otherwise the default text is shown.
        String message = result.getMessage() != null && !result.getMessage().isEmpty() ? result.getMessage() : getString(R.string.coupon_points_done);
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
        // Reloading reads the list, the held ids and the points again.
        listPresenter.load();
    }

    public void onExchangeFailed(Throwable t) {
        // Only an ExchangeCouponException with a display message shows the server's text; every
        // other failure shows the generic text.
        String message = t instanceof ExchangeCouponException && ((ExchangeCouponException) t).getDisplayMessage() != null
                ? ((ExchangeCouponException) t).getDisplayMessage() : getString(R.string.coupon_points_failed);
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    protected void onDestroy() {
        // Both disposable holders are cleared so pending loads and exchanges stop with the screen.
        listPresenter.disposables.clear();
        presenter.disposableHelper.clear();
        super.onDestroy();
    }
}
