/*
 * Adds a related sale page to the cart from the promotion detail screen after checking promotions
 * and the page's status. run fetches promotion info for the main sale page and classifies it
 * against the presenter's restricted list. A restricted or login result shows a dialog and stops.
 * A clear result goes on to check the related page's sold-out and restricted flags, fetch its V2
 * info and branch on its status: show the status, open the SKU dialog, or add to the cart
 * directly. The loading indicator is hidden in finally.
 */
package app.promote

import app.shopconfig.AppConfig
import appconfig.SoldOutActionType
import com.torlanix.product.RestrictedProductDialog
import commonres.StringRes
import app.rx.ErrorHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import promoteitem.PromoteSalePageItem
import salepage.SalePageStatus
import addtocart.salepage.AddToCartPromotionDialogs
import addtocart.salepage.PromotionCheckResult
import addtocart.salepage.SalePagePromotionInfoRepo
import app.toast.ToastHelper as AppUtils

/**
 * reportError decides whether caught failures reach ErrorHandler; salePageItem drives the
 * promotion check and the login dialog, while relatedSalePageItem is the page whose status is
 * checked and which is added.
 */
class AddProductCoroutine(
    private val reportError: Boolean,
    private val presenter: PromoteDetailPresenter,
    private val salePageItem: PromoteSalePageItem,
    private val relatedSalePageItem: PromoteSalePageItem,
    private val salePageId: Int
) {

    @Suppress("TooGenericExceptionCaught")
    suspend fun run(scope: CoroutineScope) {
        try {
            val salePage = salePageItem.salePage
            // The same sale page id is passed twice, once as an Int and once as its string form.
            val infoItems = SalePagePromotionInfoRepo().fetchPromotionInfoList(
                salePage.salePageId, "${salePage.salePageId}",
            )

            val promotionCheckResult = AddToCartPromotionDialogs.checkPromotions(
                infoItems,
                presenter.restrictedList
            )

            val fragment = presenter.fragment
            if (promotionCheckResult is PromotionCheckResult.NoPromotion || promotionCheckResult is PromotionCheckResult.PromotionMatched) {
                val relatedSalePage = relatedSalePageItem.salePage
                // Sold out pages only go on when they offer a back-in-stock alert
                if (relatedSalePage.isSoldOut && !relatedSalePage.soldOutActionType.equals(
                        SoldOutActionType.BACK_IN_STOCK_ALERT.value,
                        true
                    )
                ) return
                if (relatedSalePage.isRestricted) {
                    val isRestrictedProductDialogShowing =
                        RestrictedProductDialog.restrictedDialogState.value
                    // A null or false state opens the dialog and stops; if a restricted dialog is
                    // already showing, no second one is opened and the flow goes on to the fetch
                    // below.
                    if (isRestrictedProductDialogShowing == null || !isRestrictedProductDialogShowing!!) {
                        with(fragment) {
                            RestrictedProductDialog.showRestrictedProductDialog(
                                requireContext(),
                                RestrictedProductConfirmAction(fragment, salePageItem, salePageId)
                            )
                        }
                        return
                    }
                }

                val apiUrl = StringBuilder(presenter.totalPage)

                val result = presenter.repository.fetchSalePageV2Info(relatedSalePageItem)
                // Any return code other than "API0001" counts as a failure: a generic error
                // message is shown and nothing is added.
                if (result.salePageV2InfoReturnCode != "API0001") {
                    AppUtils.showMessage(
                        fragment.requireContext(),
                        fragment.context?.getString(StringRes.salepage_error_message)
                    )
                    return
                }

                // valueOf throws for a statusDef with no matching enum constant; the Throwable
                // catch below takes it, reporting it only when reportError is set.
                when (SalePageStatus.valueOf(result.statusDef)) {
                    SalePageStatus.NoStart, SalePageStatus.UnListing, SalePageStatus.IsClosed -> {
                        fragment.showSalePageStatus(SalePageStatus.valueOf(result.statusDef))
                        return
                    }

                    SalePageStatus.SoldOut -> {
                        // A sold-out page opens the SKU dialog only if its action type is the
                        // back-in-stock alert and it has SKUs or the config asks for the selector;
                        // otherwise its status is shown.
                        if (SoldOutActionType.from(result.soldOutActionType) == SoldOutActionType.BACK_IN_STOCK_ALERT &&
                            (result.hasSKU() || AppConfig.shouldShowSkuSelector())
                        ) {
                            fragment.openSkuDialog(salePageId, result, apiUrl.toString())
                        } else {
                            fragment.showSalePageStatus(SalePageStatus.valueOf(result.statusDef))
                        }
                    }

                    SalePageStatus.Normal -> {
                        // Normal pages go through the SKU dialog when they have SKUs or the
                        // selector is forced, and are otherwise added straight to the cart.
                        if (result.hasSKU() || AppConfig.shouldShowSkuSelector()) {
                            val wrapper = result
                            fragment.openSkuDialog(salePageId, wrapper, apiUrl.toString())
                        } else {
                            fragment.addToShoppingCart(result, relatedSalePageItem, salePageId, apiUrl.toString())
                        }
                    }

                    else -> {
                        return
                    }
                }
            } else if (promotionCheckResult is PromotionCheckResult.RestrictedPromotions) {
                val restrictedPromotions = promotionCheckResult.restrictedPromotions
                with(fragment) {
                    AddToCartPromotionDialogs.showRestrictedPromotionDialog(
                        requireContext(),
                        restrictedPromotions
                    )
                }
                return
            } else if (promotionCheckResult == PromotionCheckResult.ShouldLogin) {
                // The login dialog gets the main sale page id, not the related one.
                val args = salePage.salePageId
                with(fragment) {
                    AddToCartPromotionDialogs.showLoginDialog(
                        requireContext(),
                        args,
                        null,
                        "Normal"
                    )
                }
                return
            } else {
                return
            }
        } catch (ex: CancellationException) {
            // Cancellation is rethrown so that the Throwable catch below does not swallow it and
            // the coroutine stops as asked.
            throw ex
        } catch (ex: Throwable) {
            if (reportError) {
                ErrorHandler.handleError(ex)
            }
        } finally {
            // finally runs after every early return, success or error, so the loading indicator is
            // hidden on all paths.
            presenter.fragment.hideLoading()
        }
    }
}
