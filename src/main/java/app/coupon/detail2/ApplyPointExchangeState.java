/*
 * Renders a point-exchange coupon: panels are reset, the detail block is off, and both a use-range
 * section and a point-exchange notice section are always added, unlike the app state, which adds
 * its notice only when the coupon is inactive. The view's own notice view is then hidden, and
 * actions are bound last.
 */
package app.coupon.detail2;

import android.text.Html;
import android.view.View;

import couponres.CouponStrings;

public final class ApplyPointExchangeState implements CouponDetailRenderer {
    public CouponDetailView detailView;

    @Override
    public final void applyState(View rootView) {
        CouponDetailView view = this.detailView;
        view.resetPanels();
        view.ticketVisible = false;
        view.hideNotice();
        view.showTitle();
        view.hideMemberHint();
        view.setDetailVisible(false);
        String title = view.getContext().getString(CouponStrings.detail_item_title_use_range);
        view.addSection(view.getContext().getString(CouponStrings.detail_item_content_use_range), title);
        view.showWarnings();
        view.clearContent();
        // Added on every call, with no check of the coupon's state.
        CharSequence notice = Html.fromHtml(view.getContext().getString(CouponStrings.detail_notice_pointexchagne));
        String noticeTitle = view.getContext().getString(CouponStrings.detail_item_title_notice);
        view.addSection(notice, noticeTitle);
        view.showFooter();
        view.noticeView.setVisibility(View.GONE);
        view.bindActions(rootView);
    }
}
