/*
 * Renders a coupon redeemed with points and sets up its action button according to login, stock,
 * expiry and the member's points. Member hint, limit and info views are hidden and the notice view
 * is shown. The button is configured only after the shared layout calls, and bindActions on the
 * root view still runs last.
 */
package app.coupon.detail2;

import android.view.View;

import baseres.ColorRes;
import com.torlanix.module.coupon.service.CouponRelay;
import couponmodel.Coupon;
import couponres.CouponStrings;
import couponres.DrawableResources;
import app.helper.ColumnPolicy;
import tracking.AnalyticsTracker;

import java.util.Date;

public final class ApplyRedeemableState implements CouponDetailRenderer {
    public CouponDetailView detailView;

    @Override
    public final void applyState(View rootView) {
        CouponDetailView view = this.detailView;
        view.showTicket(view.getCouponTicketView());
        view.setPriceVisible(false);
        view.resetPanels();
        view.ticketVisible = false;
        view.hideNotice();
        view.showTitle();
        view.showExpiry();
        view.setDetailVisible(false);
        view.showLocations();
        view.showWarnings();
        view.clearContent();
        view.showExtra();
        view.showFooter();
        view.memberHintView.setVisibility(View.GONE);
        view.limitView.setVisibility(View.GONE);
        view.infoView.setVisibility(View.GONE);
        view.noticeView.setVisibility(View.VISIBLE);

        // Logged-in users get one of three button states below. Otherwise the button invites
        // login.
        if (ColumnPolicy.isLoggedIn()) {
            Coupon coupon = view.coupon;
            // A coupon with no remaining count or an expiry date already past gets a disabled "all
            // redeemed" button. For example, remainingCount 0 disables the button even when the
            // coupon has not expired.
            if (coupon.remainingCount <= 0 || coupon.expireDate.getTimeLong() < new Date().getTime()) {
                view.actionButton.setText(view.getContext().getString(CouponStrings.all_coupon_redeemed));
                view.actionButton.setTextColor(view.getContext().getResources().getColor(ColorRes.cms_color_white));
                view.actionButton.setBackgroundResource(DrawableResources.coupon_invalid_btn_bg);
                view.actionButton.setEnabled(false);
            } else if (view.coupon.points > view.presenter.getPrice().doubleValue()) {
                view.actionButton.setText(view.getContext().getString(CouponStrings.coupon_point_exchange_list_point_exchange, Integer.toString((int) view.coupon.points)));
                view.actionButton.setTextColor(view.getContext().getResources().getColor(ColorRes.cms_color_white));
                view.actionButton.setBackgroundResource(DrawableResources.coupon_invalid_btn_bg);
                view.actionButton.setEnabled(false);
            } else {
                view.actionButton.setText(view.getContext().getString(CouponStrings.coupon_point_exchange_list_point_exchange, Integer.toString((int) view.coupon.points)));
                view.actionButton.setBackgroundResource(DrawableResources.coupon_common_button_bg);
                AnalyticsTracker.getInstance().trackView(view.actionButton);
                view.actionButton.setEnabled(true);
                view.actionButton.setOnClickListener(v -> view.presenter.exchangeCoupon(view.coupon, CouponRelay.ExchangeType.Online));
            }
        } else {
            // The enabled state and background are left as they were. A click routes to the login
            // screen with no arguments.
            view.actionButton.setText(view.getContext().getString(CouponStrings.login_to_view_details));
            AnalyticsTracker.getInstance().trackView(view.actionButton);
            view.actionButton.setOnClickListener(v -> com.torlanix.nineyirouter.Router.build(app.router.LoginRouteIds.routingLoginMainFragment).navigate(view.getContext(), null));
        }

        view.bindActions(rootView);
    }
}
