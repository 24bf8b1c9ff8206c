/*
 * Consumes a coupon list response and renders its first feed entry. The entry is stored as the
 * presenter's selected item, the badges and family label are shown, the details are filled in, and
 * then one button state is chosen. When ColumnPolicy is disabled, the user take and usage flags
 * are skipped in that choice. After rendering, a pending first-download request triggers one take
 * if the policy is enabled and the coupon is not yet taken. An empty or missing feed shows the
 * empty state.
 */
package app.coupon.detail

import app.coupon.rules.CouponChecker
import app.coupon.rules.CouponKindChecker
import app.helper.ColumnPolicy
import app.util.StringUtils
import com.torlanix.data.model.php.PhpCouponList

class CouponListHandler(private val presenter: CouponDetailPresenter) : (PhpCouponList) -> Unit {

    override fun invoke(response: PhpCouponList) {

        val view = presenter.view

        view.hideProgress()
        // A null feed counts as size 0, so the !! below runs only on a non-empty list.
        if ((response.feed?.size ?: 0) > 0) {
            val couponItem = response.feed!![0]
            presenter.selectedItem = couponItem

            if (CouponChecker.isExclusive(couponItem)) {
                view.showExclusiveBadge()
            }

            if (couponItem.coupon.type_id == 0) {
                view.showTypeZeroCoupon()
            }

            val coupon = couponItem.coupon
            // A null origin type normalizes from an empty string and matches neither case.
            val serviceName = StringUtils.normalize(coupon?.serial_number_origin_type ?: "")
            when {
                serviceName == "familyfamiport" -> {
                    view.showFamilyCoupon()
                }
                serviceName == "familycoupon" -> {
                    view.showFamilyCoupon()
                }
            }

            view.showCouponDetail(couponItem)
            view.showCouponInfo(couponItem)

            // An exclusive coupon that is not yet used goes straight to the take button and skips
            // every other state.
            if (CouponChecker.isExclusive(couponItem) && !couponItem.coupon.user_usage_status) {
                view.showTakeButton(couponItem)
            }
            else {
                var availableState = false

                if (!ColumnPolicy.isEnabled()) {
                    // For example, type_id 1 with count_limit 5 and usage_limit 5 is used up,
                    // while usage_limit 4 falls through to the next check.
                    if (couponItem.coupon.type_id == 1
                            && couponItem.coupon.count_limit <= couponItem.coupon.usage_limit) {
                        view.showUsedUpCoupon()
                    }
                    else if (CouponKindChecker.isSupportedKind(couponItem.coupon.kind)
                            && (presenter.repo.isFirstDownloadPicked
                                    || !CouponChecker.isAvailable(couponItem))) {
                        view.showUseButton()
                    }
                    else {
                        // availableState records that no branch picked a state; the unusable state
                        // is then shown.
                        availableState = true
                    }
                }
                else if (couponItem.coupon.user_take_status && couponItem.coupon.user_usage_status) {
                    view.showUsedCoupon()
                }
                else if (couponItem.coupon.user_take_status) {
                    view.showTakeButton(couponItem)
                }
                else if (couponItem.coupon.type_id == 1
                        && couponItem.coupon.count_limit <= couponItem.coupon.usage_limit) {
                    view.showUsedUpCoupon()
                }
                else if (CouponKindChecker.isSupportedKind(couponItem.coupon.kind)
                        && (presenter.repo.isFirstDownloadPicked
                                || !CouponChecker.isAvailable(couponItem))) {
                    view.showUseButton()
                }
                else {
                    availableState = true
                }

                if (availableState) {
                    view.showUnusableState()
                }
            }

            if (ColumnPolicy.isEnabled() && presenter.firstDownloadPending) {
                // Cleared before the take, so a later response does not take the coupon a second
                // time.
                presenter.firstDownloadPending = false
                if (!couponItem.coupon.user_take_status) {
                    presenter.takeCoupon(couponItem)
                }
            }

            return
        }

        view.showEmptyState()
    }
}
