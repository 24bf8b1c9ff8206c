/*
 * Handles an add-to-cart request for the view model's current product. It looks up product info,
 * regular-order info and member promotions through repo, plus time-based promotions, and then
 * picks one outcome: a promotion or login prompt, a restricted-product dialog, a status warning,
 * the SKU picker, or a direct cart add. All outcomes go out through postValue on the view model's
 * streams, so callers observe results rather than receiving a return value. The repository calls
 * run one after another.
 */
package app.cart.viewmodel

import addtocart.salepage.AddToCartPromotionDialogs
import addtocart.salepage.PromotionCheckResult
import com.torlanix.data.model.salepagev2info.RegularSalePageChecker
import com.torlanix.data.model.salepagev2info.SalePageKindDef
import com.torlanix.product.RestrictedProductDialog
import config.AppConfig
import appconfig.SoldOutActionType as SoldOutAction
import events.EventBus
import app.member.MemberCollectionIdsFetcher as PromotionListFetcher
import salepage.SalePageStatus
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun ProductViewModel.addToShoppingCart(promotionCodeCheck: Boolean, productDetailPagePromotionCode: Int?) {
    // Returns before the try block, so with no product neither the show nor the hide loading
    // signal is posted.
    val product = getProduct() ?: return

    try {
        clickShoppingCartEvents.postValue(ClickShoppingCartEvent(product))
        if (promotionCodeCheck) {
            loading.postValue(Strings.ShowLoading)
        }

        // Hidden sale pages are looked up by salePageCode. All other pages use the numeric
        // salePageId as a string.
        val requiredSalePageId = if (product.salePageKind == SalePageKindDef.Hidden) product.salePageCode else product.salePageId.toString()

        val productInfo = repo.getProductInfo(requiredSalePageId)

        // Regular-order info is fetched only for regular-order pages. Otherwise it stays null and
        // is passed on as null in ShowSkuEvent.
        val regularOrderInfo = if (RegularSalePageChecker.isRegularOrderSalePage(productInfo.majorList))
            repo.getRegularOrderInfo(requiredSalePageId)
        else null

        val memberLevelInfo = repo.getProductPromotionInfo(requiredSalePageId)
        val timeBasedPromotions = PromotionListFetcher().fetch()

        // Only NoPromotion or PromotionMatched go on to the restriction and status checks. The
        // other two results post a dialog or login request and stop.
        when (val checkResult = AddToCartPromotionDialogs.management(memberLevelInfo, timeBasedPromotions)) {
            is PromotionCheckResult.RestrictedPromotions -> {
                events.postValue(ProductAction.ShowMemberNotQualifiedDialog(checkResult.promotions))
            }

            PromotionCheckResult.ShouldLogin -> {
                events.postValue(ProductAction.RequestLoginToGoProductPage(product.salePageId, product.salePageCode, product.salePageKind))
            }

            PromotionCheckResult.NoPromotion, is PromotionCheckResult.PromotionMatched -> {

                if (product.isRestricted) {
                    val isShowed = RestrictedProductDialog.restrictedDialogState.value
                    // A null dialog state counts as not yet shown. The return still runs the
                    // finally block, so loading is hidden.
                    if (isShowed == null || !isShowed) {
                        events.postValue(ProductAction.ShowRestrictedDialog)
                        return
                    }
                }

                // Statuses not matched below fall into the empty else branch, and nothing is
                // posted for them.
                when (SalePageStatus.valueOf(productInfo.statusDef)) {
                    SalePageStatus.NoStart -> ProductViewModel.postAction(this, ProductAction.WarnProductNotStart)

                    // A sold-out product opens the SKU picker only when its action is a
                    // back-in-stock alert and it has SKUs or the config requires the dialog.
                    // Otherwise a sold-out warning is posted.
                    SalePageStatus.SoldOut ->
                        if (SoldOutAction.parse(productInfo.soldOutActionType) == SoldOutAction.BACK_IN_STOCK_ALERT &&
                            (productInfo.hasSKU() || AppConfig.isSkuDialogRequired())
                        ) {
                            showSkuEvents.postValue(ShowSkuEvent(productInfo, regularOrderInfo))
                        } else {
                            ProductViewModel.postAction(this, ProductAction.WarnProductSoldOut)
                        }

                    SalePageStatus.UnListing,
                    SalePageStatus.IsClosed -> ProductViewModel.postAction(this, ProductAction.WarnProductUnavailable)

                    SalePageStatus.Normal -> {
                        if (productInfo.isShareToBuy) {
                            ProductViewModel.postAction(this, ProductAction.WarnProductIsShareToBuy)
                        } else if (!productInfo.hasSKU() &&
                            !productInfo.isPointsPayProduct &&
                            (!AppConfig.isSkuDialogRequired() || AppConfig.isDirectAddEnabled())
                        ) {

                            // Direct add uses the first SKU; first() throws on an empty list,
                            // which the catch reports as a failure.
                            val defaultSkuId = productInfo.skuPropertySetList.first().SaleProductSKUId
                            // A non-null promotion code routes to modifyCartItemQty with that code
                            // instead of addToCart.
                            val result = if (productDetailPagePromotionCode != null)
                                repo.modifyCartItemQty(productInfo.salePageId, defaultSkuId, productDetailPagePromotionCode)
                            else
                                repo.addToCart(productInfo.salePageId, defaultSkuId)

                            when (result) {
                                is SealedStatus.Success -> {
                                    ProductViewModel.postAction(this, ProductAction.Success)
                                    ecommerceEvents.postValue(SendEcommerceEvent(productInfo))
                                }

                                is SealedStatus.Failed -> ProductViewModel.postAction(this, ProductAction.Failed(result.message))

                                is CartAddResult.Added -> {
                                    cartState.postValue(ProductCartState.Idle)
                                    ecommerceEvents.postValue(SendEcommerceEvent(productInfo))
                                }

                                is CartAddResult.Modified -> {
                                    // The cart callback receives false when the quantity was
                                    // modified and true on failure.
                                    cart?.callback?.invoke(false)
                                    updateCartQty(result.salePageId, result.quantity)
                                    cartState.postValue(ProductCartState.Warning(result.message))
                                    ecommerceEvents.postValue(SendEcommerceEvent(productInfo))
                                }

                                is CartAddResult.Failed -> {
                                    cart?.callback?.invoke(true)
                                    cartState.postValue(ProductCartState.Failed(result.message))
                                }
                            }

                            // Posted after any direct-add result, whatever the branch taken.
                            EventBus.post(null)
                        } else {
                            showSkuEvents.postValue(ShowSkuEvent(productInfo, regularOrderInfo))
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation propagates instead of being reported as a failed
        // action.
        throw e
    } catch (e: Exception) {
        // Failures are reported; the loading indicator is still hidden below
        ProductViewModel.postAction(this, ProductAction.Failed(e.message ?: ""))
    } finally {
        // Posted even when promotionCodeCheck was false and no show signal was sent.
        loading.postValue(Strings.HideLoading)
    }
}
