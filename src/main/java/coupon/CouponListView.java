/*
 * The contract the coupon presenter uses to push load results and the coupon type into a view;
 * CouponListLayout implements it.
 */
package coupon;

import android.content.Context;

import app.coupon.PresenterView;
import app.shopconfig.CyteRoType;

import java.util.ArrayList;

public interface CouponListView extends PresenterView<CouponPresenter> {
    void showEmptyView();

    void showErrorView();

    Context getContext();

    void showCouponList(ArrayList arrayList);

    void setFragmentType(CyteRoType couponType);
}
