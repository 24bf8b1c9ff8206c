/*
 * Loads sale page data, promotions and regular order settings from remote services, and changes
 * the shopping cart. Failed or unrecognised responses become fallback values instead of
 * exceptions: SalePageWrapper.EMPTY, null, an empty list or an Error status. getProductInfo first
 * fetches the V2 info and only then the real-time data. Both cart-changing calls set
 * CartRefreshFlag.needsRefresh before the request, so the flag stays set even if the call fails.
 */
package app.cart.viewmodel

import shoppingcart.ShoppingCartApiProvider as ShoppingCartApi
import cartflag.CartRefreshFlag
import com.torlanix.data.model.salepage.SalePageRealTimeData
import com.torlanix.data.model.salepage.SalePageRegularOrder
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.data.model.shoppingcart.AddToShoppingCartRequest
import com.torlanix.data.model.shoppingcart.v4.ModifyShoppingCartItemRequest
import com.torlanix.graphql.api.salePage.Android_salePageListingAdditionalInfoQuery
import com.torlanix.graphql.api.type.SalePageSourceType
import config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.coroutines.PromotionApi
import network.queryGraphQL
import promotion.PromotionInfo
import promotion.PromotionType

class ProductCardComponentRepo {

    /**
     * Read once when the repo is built, so later changes to AppConfig's shop ID do not reach this
     * instance.
     */
    @JvmField
    val shopId: Int = AppConfig.getShopId()

    /**
     * If the V2 info fails, this returns EMPTY at once and skips the real-time request. If only
     * the real-time call fails, the wrapper keeps the page info but pairs it with
     * SalePageRealTimeData.EMPTY.
     */
    suspend fun getProductInfo(salePageId: String): SalePageWrapper {
        val result = getSalePageV2Info(shopId, salePageId)
        if (result == SalePageWrapper.EMPTY) return result

        // The real-time lookup uses the salePageId from the fetched info, not the argument string.
        val salePageRealTimeResponse =
            PromotionApi.webApiService.getSalePageRealTimeData(result.salePageId)
        val salePageRealTimeData =
            salePageRealTimeResponse?.body() ?: SalePageRealTimeData.EMPTY
        return SalePageWrapper(result.salePageInfo, salePageRealTimeData)
    }

    /**
     * Only return code "API0001" yields data. Any other code or a missing body yields null.
     */
    suspend fun getRegularOrderInfo(salePageId: String): SalePageRegularOrder? {
        val regularInfoResponse =
            PromotionApi.webCdnService.getRegularSalePageSetting(shopId, salePageId)
        return when {
            regularInfoResponse.body()?.returnCode == "API0001" -> {
                regularInfoResponse.body()?.data
            }
            else -> null
        }
    }

    /**
     * Takes shopId as a parameter instead of using the field; getProductInfo passes the field. A
     * null response, a null body or any code other than "API0001" all give EMPTY.
     */
    suspend fun getSalePageV2Info(shopId: Int, salePageId: String): SalePageWrapper {
        val salePageV2InfoResponse = PromotionApi.webCdnService.getSalePageV2Info(
            shopId, salePageId, AppConfig.salePageV2InfoOption, "AndroidApp", true, null
        )
        val salePageV2Info = salePageV2InfoResponse?.body()
        return if (salePageV2Info != null) {
            if (salePageV2Info.returnCode == "API0001") {
                SalePageWrapper(salePageV2Info)
            } else {
                SalePageWrapper.EMPTY
            }
        } else {
            SalePageWrapper.EMPTY
        }
    }

    suspend fun getProductAdditionalPromotionInfo(salePageId: String): List<PromotionInfo> {
        val promotionInfoGraphQLQuery = Android_salePageListingAdditionalInfoQuery(
            shopId,
            salePageId,
            SalePageSourceType.ANDROIDAPP
        )

        // The GraphQL call runs on the IO dispatcher. The other calls in this repo run on the
        // caller's dispatcher.
        val response = withContext(Dispatchers.IO) {
            queryGraphQL(promotionInfoGraphQLQuery)
        }
        // A null anywhere in the chain gives an empty list. A null list entry still maps to
        // PromotionInfo(0, PromotionType.parse(null), "", "").
        return response?.data?.salePage?.salePageListingAdditionalInfo?.promotionInfoList?.map {
            PromotionInfo(
                it?.id?.toLong() ?: 0L,
                PromotionType.parse(it?.promotionType),
                it?.label ?: "",
                it?.memberCollectionId ?: ""
            )
        } ?: emptyList()
    }

    /**
     * Always adds one unit as a pre-order with promotionId 0. "API5101" gives Success, any other
     * code gives Error with the server message, and a missing body gives Error("").
     */
    suspend fun addToCart(salePageId: Int, salePageSkuId: Int): SealedStatus {
        // Marks the shopping cart as changed before it is modified
        CartRefreshFlag.needsRefresh = true
        val request = AddToShoppingCartRequest(
            shopId = shopId,
            salePageId = salePageId,
            salePageSkuId = salePageSkuId,
            qty = 1,
            notifyId = "",
            promotionId = 0,
            isPreOrder = true,
            null
        )
        val addToShoppingCartCoroutine =
            ShoppingCartApi.getService().getAddToShoppingCartCoroutine(request)
        val response = addToShoppingCartCoroutine.body()
        if (response != null) {
            if ("API5101" == response.ReturnCode) {
                return SealedStatus.Success
            }
            return SealedStatus.Error(response.Message)
        }
        return SealedStatus.Error("")
    }

    /**
     * Sets the item's quantity to qty. "API5101" means success, "API5110" means the server changed
     * the quantity, and anything else gives Error with the server message or "".
     */
    suspend fun modifyCartItemQty(
        salePageId: Int,
        salePageSkuId: Int,
        qty: Int,
    ): CartAddResult {
        // Marks the shopping cart as changed before it is modified
        CartRefreshFlag.needsRefresh = true
        val shoppingCartItemRequest = ModifyShoppingCartItemRequest(
            shopId = shopId,
            salePageId = salePageId,
            salePageSkuId = salePageSkuId,
            qty = qty
        )
        val modifyShoppingCartItemQtyCoroutine =
            ShoppingCartApi.getService().modifyShoppingCartItemQty(shopId, shoppingCartItemRequest)
        val body = modifyShoppingCartItemQtyCoroutine.body()
        val returnCode = body?.returnCode

        return when {
            "API5101" == returnCode -> {
                CartAddResult.Success
            }
            "API5110" == returnCode -> {
                // For example, a body with returnCode "API5110" and shoppingCartItem qty 3 gives
                // QtyChanged with originQuantity 3; a missing item gives 0 for salePageId and for
                // originQuantity.
                val qtyData = body?.data
                CartAddResult.QtyChanged(
                    salePageId = qtyData?.shoppingCartItem?.salePageId ?: 0,
                    originQuantity = qtyData?.shoppingCartItem?.qty ?: 0,
                    errorMessage = body?.message ?: ""
                )
            }
            else -> {
                CartAddResult.Error(body?.message ?: "")
            }
        }
    }

    /** The sale page's member-level promotions ([getProductAdditionalPromotionInfo]). */
    suspend fun getProductPromotionInfo(salePageId: String): List<PromotionInfo> = getProductAdditionalPromotionInfo(salePageId)
}
