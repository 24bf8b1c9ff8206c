/*
 * Describes what the coupon product screen must display: loading, progress, retry and empty
 * states, the coupon and its status, categories, member collections, messages and dialogs. Members
 * without bodies must be implemented by every view; those with empty default bodies can be
 * overridden selectively.
 */
package coupon.product

import app.card.CardState
import couponmodel.Coupon
import com.torlanix.data.model.category.Category
import com.torlanix.module.coupon.service.CollectCouponException

interface CouponProductView {

    fun hideLoading()

    fun hideProgress()

    fun hideRetry()

    fun showCategories(categoriesName: MutableList<String>)

    fun showCollectError(exception: CollectCouponException)

    fun showCoupon(coupon: Coupon)

    fun showCouponCount(couponListSize: Int)

    fun showEmptyState()

    fun showLoading()

    fun showMemberCollections(couponDataList: List<CardState>, needUndoCollection: Boolean)

    fun showMessage(message: String)

    fun showProgress()

    fun showRetry()

    fun showTitle(name: String?)

    fun dismissDialog()

    fun showCouponStatus(coupon: Coupon)

    /**
     * CategoryListLambda falls back to this when the category list is empty or the coupon counts
     * as drawable.
     */
    fun showCollected()

    fun showNoCoupon()

    fun setCollectEnabled(enabled: Boolean)

    /**
     * CategoryListLambda calls this only for a non-empty list when the coupon is not drawable.
     */
    fun showCategoryList(categoryList: List<Category>)

    /**
     * CategoryListLambda passes the first category whose id is 0, and skips the call when there is
     * none.
     */
    fun showCategory(category: Category)

    fun showShareDialog(selectCoupon: Coupon)

    fun hideEmptyState()

    fun showLoginDialog()

    fun refresh()

    // The calls CouponProductPresenter makes besides the ones above (a screen shows what it needs).
    fun showCollectProgress() {}
    /**
     * Each of these has an empty body, so calling it on a view that does not override it has no
     * effect.
     */
    fun hideCollectProgress() {}
    fun showCouponCode(code: String) {}
    fun onCollectSuccess() {}
    fun showContent() {}
    fun showErrorPage() {}
    fun setMemberCollectionIds(ids: List<String>) {}
    fun showEmptyCoupon() {}
    fun showErrorMessage(message: String?) {}
    fun showProducts(products: List<productlist.ProductInfo>, isRefresh: Boolean) {}
    fun showCouponOnly(coupon: Coupon) {}
    fun setTotalCount(count: Int) {}
    fun showShareProgress() {}
    fun hideShareProgress() {}
    fun showGiftInfo(content: String) {}
    fun bindCoupon(coupon: Coupon) {}
    fun showCodeSection() {}
    fun hideActionButton() {}
    fun showActionButton(coupon: Coupon) {}
    fun hideProductSection() {}
}
