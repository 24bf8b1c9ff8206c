/*
 * Renders the detail screen for an app-sourced coupon by calling setters on the held
 * CouponDetailView in a fixed order. Ticket, price and member hint are hidden and the detail block
 * is turned off. A fixed use-range section is always added, and a notice section is added only for
 * an inactive coupon. The sequence ends with bindActions on the root view.
 */
package app.coupon.detail2;

import android.text.Html;
import android.view.View;

import couponmodel.Coupon;
import couponres.CouponStrings;

public final class ApplyAppCouponState implements CouponDetailRenderer {
    public final CouponDetailView detailView;

    public ApplyAppCouponState(CouponDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void applyState(View rootView) {
        CouponDetailView view = this.detailView;
        view.ticketVisible = false;
        view.hideNotice();
        view.showTitle();
        view.hidePrice();
        view.hideMemberHint();
        view.setDetailVisible(false);
        String title = view.getContext().getString(CouponStrings.detail_item_title_use_range);
        view.addSection(view.getContext().getString(CouponStrings.detail_item_content_use_range), title);
        view.showWarnings();
        view.clearContent();

        Coupon coupon = view.coupon;
        // An inactive coupon gets a notice section. It uses the first-download text when
        // isFirstDownload() is true and the general notice otherwise, and both strings are parsed
        // as HTML.
        if (!coupon.isActive) {
            boolean firstDownload = coupon.isFirstDownload();
            CharSequence notice = firstDownload
                    ? Html.fromHtml(view.getContext().getString(CouponStrings.detail_notice_firstdownload))
                    : Html.fromHtml(view.getContext().getString(CouponStrings.detail_notice));
            String noticeTitle = view.getContext().getString(CouponStrings.detail_item_title_notice);
            view.addSection(notice, noticeTitle);
        }
        view.showFooter();
        // The separate notice view is hidden even when a notice section was added above, so the
        // notice text appears only as a section.
        view.noticeView.setVisibility(View.GONE);
        view.bindActions(rootView);
    }
}
