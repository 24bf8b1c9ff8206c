/*
 * Screen contract used by the presenter, the list handler and the share coroutine to render coupon
 * details, button and usage states, progress and errors; the implementation owns the widgets.
 */
package app.coupon.detail

import com.torlanix.data.model.php.PhpCouponItem

interface CouponDetailView {
    fun showCouponInfo(item: PhpCouponItem)

    fun showCouponDetail(item: PhpCouponItem)

    fun updateCouponItem(item: PhpCouponItem)

    fun showErrorMessage(message: String)

    fun showUseButton()

    fun showTakeButton(item: PhpCouponItem)

    fun showUsedCoupon()

    fun showUnusableState()

    fun showExclusiveBadge()

    fun showTypeZeroCoupon()

    fun showUsedUpCoupon()

    fun showFamilyCoupon()

    fun showEmptyState()

    fun showProgress()

    fun hideProgress()

    fun dismissShareProgress()

    fun resetView()
}
