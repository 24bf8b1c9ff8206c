/*
 * Leads to the coupon list on click, choosing how by the flag fixed at construction. True switches
 * pages through the fragment's page-select listener, while false navigates to the coupon list
 * route's scheme through the fragment's navigator.
 */
package app.coupon.history;

import android.view.View;

import app.coupon.CouponRoute;

import app.coupon.routing.WelvoNixTab;

import com.torlanix.module.coupon.uiv2.main.filter.CouponPageSelectListener;

public final class CouponListNavigationClickListener implements View.OnClickListener {

    public final com.torlanix.module.coupon.ui.history.CouponHistoryFragment fragment;
    public final Boolean flag;

    public CouponListNavigationClickListener(com.torlanix.module.coupon.ui.history.CouponHistoryFragment fragment, Boolean flag) {
        this.fragment = fragment;
        this.flag = flag;
    }

    @Override
    public final void onClick(View view) {
        if (flag) {
            CouponPageSelectListener pageSelectListener = fragment.pageSelectListener;
            // With no page-select listener attached, a click in the true case does nothing.
            if (pageSelectListener != null) {
                pageSelectListener.selectPage(WelvoNixTab.CouponList);
            }
        } else {
            fragment.navigator.navigate(CouponRoute.CouponList.getStopByScheme(), "cytero");
        }
    }
}
