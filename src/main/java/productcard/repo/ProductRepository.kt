/*
 * Resolves a product card index to a sale page through ProductDataSource, then calls remote
 * services: the web API for favorites, cart and sale page data, and GraphQL for refreshing an item
 * and loading promotions. Adding or removing a favorite changes the local LoginAnalytics store
 * only after the server accepts it, then reports analytics from the ProductItem at the same index.
 * getProductInfo chains two requests: sale page info by id or code, then real-time data by the
 * returned id. getProductInfoWithoutTalmeRia rebuilds a ProductItem from GraphQL, writes it back
 * at its position and maps it to ClickInfo.
 */
package productcard.repo

import analytics.AnalyticsTracker
import android.content.Context
import androidx.camera.camera2.internal.TrackingCurrency
import api.WebApiRetrofitProvider
import productcard.model.ClickInfo
import productcard.model.ProductCardMapper
import com.apollographql.apollo.api.Input
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge
import com.torlanix.data.model.salepagev2info.SalePageV2Info.SkuPropertySet as SKUPropertySet
import images.ImageItem as SalePageImage
import com.torlanix.data.model.salepage.SalePageRealTimeData
import com.torlanix.data.model.salepage.SalePageRegularOrder
import com.torlanix.data.model.salepagev2info.SalePageKindDef
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.data.model.shoppingcart.AddToShoppingCartRequest
import com.torlanix.graphql.api.salePage.Android_salePageListingAdditionalInfoQuery
import com.torlanix.graphql.api.telreMex.Android_getTelreMexByIdQuery
import com.torlanix.graphql.api.type.SalePageSourceType
import com.torlanix.product.RestrictedProductDialog
import common.R as CommonR
import app.shopconfig.AppConfig
import app.shopconfig.StockStatus
import app.helper.LoginAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import listener.CheckRadioListener
import app.cart.viewmodel.ProductItem
import promotion.PromotionInfo
import promotion.PromotionType
import shoppingcart.ShoppingCartApiProvider
import state.CardState
import tracking.R
import app.util.StringUtils

/**
 * Every index-based method looks up its item through dataSource, so an index must refer to the
 * data source's current list.
 */
class ProductRepository(
    val context: Context,
    val dataSource: ProductDataSource
) {
    /**
     * Serves as the local favorites store: adding calls add, and removing edits its preferences
     * and then calls notifyChanged.
     */
    private val favoriteCache = LoginAnalytics(context)
    /**
     * shopId and siteId are read once when the repository is built, so later AppConfig changes are
     * not seen by this instance.
     */
    private val shopId = AppConfig.getShopId()
    val featureEnabled = AppConfig.isFeatureEnabled()
    val secondFeatureEnabled = AppConfig.isSecondFeatureEnabled()
    private val siteId = AppConfig.siteId

    /**
     * Returns without a request when the index has no item. collect suspends until the addToTrace
     * flow completes, and each value it emits stores the id and sends the analytics below.
     */
    suspend fun addFavoriteProduct(index: Int) {
        val salePageId = getSalePageId(index) ?: return
        WebApiRetrofitProvider.addToTrace(salePageId.toString(), shopId.toString())
            .collect {
                favoriteCache.add(salePageId)
                // The GA event is sent only when the data source gives a category; the wishlist
                // reports below do not depend on it.
                dataSource.getGaCategory()?.let {
                    AnalyticsTracker.getInstance().trackEvent(it, context.getString(R.string.ga_data_action_favorite_add_trace), salePageId.toString())
                }

                dataSource.getProductItem(index) ?.let {
                    // The same token goes to both wishlist reports so that they match.
                    val token = TrackingCurrency.code()

                    AnalyticsTracker.getInstance().trackAddToWishlist(context, it.price.toDouble(), salePageId, it.title, null, token)

                    AnalyticsTracker.getInstance().reportFavoriteSet(
                        it.price.toDouble(),
                        salePageId.toString(),
                        it.title,
                        dataSource.getCardInfo(index).cardType.getAddToCartTypeForFA(context),
                        null,
                        it.imageList.let {
                            // Uses the first image when imageList has any, for example "a" from
                            // ["a", "b"], and falls back to picUrl when the list is empty.
                            imgList -> if (imgList.isEmpty()) it.picUrl else imgList[0] },
                        token
                    )}
        }
    }

    suspend fun removeFavoriteProduct(index: Int) {
        val salePageId = getSalePageId(index) ?: return
        // The request runs on the IO dispatcher; local state and analytics change only on a
        // successful response, and a refused one throws.
        withContext(Dispatchers.IO) { WebApiRetrofitProvider.deleteTraceItem(salePageId, shopId) }
            .also { if (!it.isSuccessful) throw retrofit2.HttpException(it) }
            .also {
                // The entry is removed under the id's string form, for example key "1234" for id
                // 1234, and notifyChanged then tells observers of the store.
                favoriteCache.preferences.edit().remove(salePageId.toString()).apply()
                favoriteCache.notifyChanged()
                dataSource.getGaCategory()?.let {
                    AnalyticsTracker.getInstance()
                        .trackEvent(it, context.getString(R.string.ga_data_action_favorite_remove_trace), salePageId.toString())
                }

                // The removal report uses the same first-image-or-picUrl rule as the add path.
                dataSource.getProductItem(index)?.let {
                    AnalyticsTracker.getInstance()
                        .reportFavoriteRemove(salePageId.toString(), it.title, it.price.toDouble(), null, it.imageList.let { imgList ->
                        if (imgList.isEmpty()) it.picUrl
                        else imgList[0]})
                }
            }
    }

    /**
     * Adds quantity 1 of the given SKU. Only ReturnCode "API5101" counts as Success, and any other
     * code returns Error with the server's Message.
     */
    suspend fun addToCart(salePageId: Int, skuId: Int): AddToCartResult {
        // The flag is set before the request, so it stays set even when the request fails or
        // throws.
        CheckRadioListener.shouldCheckRadioButton = true

        val addToCartRequest = AddToShoppingCartRequest(
            shopId,
            salePageId,
            skuId,
            1,
            "",
            0,
            true,
            null
        )

        val response = ShoppingCartApiProvider.getService().getAddToShoppingCartCoroutine(addToCartRequest)
        // A missing body gives Error with an empty message, not an exception.
        val result = response.body() ?: return AddToCartResult.Error("")

        return if ("API5101" == result.ReturnCode) {
            AddToCartResult.Success
        } else {
            AddToCartResult.Error(result.Message)
        }
    }

    /**
     * Sends three add-to-cart analytics events for quantity 1. The index is used only to find the
     * card type, and all other values come from salePage.
     */
    fun trackAddToCart(index: Int, salePage: SalePageWrapper) {
        val token = TrackingCurrency.code()
        val price = salePage.price.toDouble()
        val salePageId = salePage.salePageId
        val salePageTitle = salePage.title
        AnalyticsTracker.getInstance().trackAddToCartClick(salePageId, salePageTitle)
        // The first SKU is used as the default, so skuPropertySetList must not be empty and its
        // first element must be a SKUPropertySet.
        val defaultSku = (salePage.skuPropertySetList[0] as SKUPropertySet)

        AnalyticsTracker.getInstance()
            .trackAddToCart(context, price, salePageId, salePageTitle, 1, token)

        AnalyticsTracker.getInstance().reportAddToCart(
            1L,
            salePageId.toString(),
            salePageTitle,
            salePage.price.toDouble(),
            defaultSku.SaleProductSKUId.toString(),
            "",
            dataSource.getCardInfo(index).cardType.getAddToCartTypeForFA(context),
            salePage.shopCategoryText,
            if (salePage.mainImageList.isNotEmpty()) (salePage.mainImageList[0] as SalePageImage).PicUrl else "",
            salePage.shopCategoryId.toString(),
            token
        )

        AnalyticsTracker.getInstance().trackEvent(
            context.getString(R.string.ga_category_shoppingcart),
            context.getString(R.string.ga_addshoppingcart_nosku_action),
            context.getString(R.string.ga_addshoppingcart_label)
        )
    }

    /**
     * Returns SalePageWrapper.EMPTY when the index has no item or the info request is not
     * accepted. Otherwise it returns the info merged with real-time data.
     */
    suspend fun getProductInfo(index: Int): SalePageWrapper {
        val dataObject = dataSource.getProductItem(index) ?: return SalePageWrapper.EMPTY
        // Hidden items are requested by salePageCode and all others by id, for example "42" for a
        // visible item with id 42.
        val salePageIdOrCode = when {
            dataObject.statusDef == SalePageKindDef.Hidden -> dataObject.salePageCode
            else -> dataObject.salePageId.toString()
        }

        val dataObjectRequest = WebApiRetrofitProvider.webCdnService.getSalePageV2Info(
            shopId,
            salePageIdOrCode,
            siteId,
            "AndroidApp",
            true,
            null
        )

        // Only returnCode "API0001" is accepted. Any other code or a missing body gives EMPTY,
        // which the next line returns before the real-time request is made.
        val salePageV2Info = dataObjectRequest.body()
            ?.takeIf { it.returnCode == "API0001" }
            ?.let { SalePageWrapper(it) }
            ?: SalePageWrapper.EMPTY

        if (salePageV2Info == SalePageWrapper.EMPTY) return salePageV2Info

        // The id comes from the response and not from the item, so a hidden item requested by code
        // still gets its real-time data by numeric id.
        val salePageId = salePageV2Info.salePageId
        val realTimeObjectRequest = WebApiRetrofitProvider.webApiService
            .getSalePageRealTimeData(salePageId)

        return SalePageWrapper(
            salePageV2Info.salePageInfo,
            realTimeObjectRequest.body() ?: SalePageRealTimeData.EMPTY
        )
    }

    /**
     * Returns null when the query gives nothing usable, when no telreMex entry comes back or when
     * its salePage fragment is missing. Otherwise it replaces the item at position.
     */
    suspend fun getProductInfoWithoutTalmeRia(position: Int, salePageId: Int): ClickInfo? {
        // 先用 salePageIds 抓商品資料
        val ids = listOf(salePageId)
        val parameter1 = Input.fromNullable(ids)
        val parameter2 = Input.fromNullable(false)

        val dataObjectRequest = Android_getTelreMexByIdQuery(
            shopId,
            parameter1,
            parameter2
        )

        // The filter also keeps responses that carry errors and no data; those then return null at
        // the data check below.
        val apiResponse = withContext(Dispatchers.IO) { WebApiRetrofitProvider.queryGraphQL(dataObjectRequest) }?.takeIf { response ->
            ((response.errors ?: emptyList()).isNotEmpty() || response.data != null)
        } ?: return null

        val gqlObject = apiResponse.data?.telreMex?.firstOrNull() ?: return null
        val salePage = gqlObject.fragments?.salePage ?: return null
        // Read before the update, so the rebuilt item keeps this item's button visibility, image
        // ratio and talmeRia. Without an item it uses true, true and a 1.0 ratio.
        val item = dataSource.getProductItem(position)
        val productItem =  CardState(salePage).let { currentData ->
            ProductItem(
                currentData.salePageId,
                currentData.title ?: "",
                currentData.imageList?.map { StringUtils.normalizeUrl(it) } ?: emptyList(),
                when {
                    // Picks firstPicUrl when the first picture is preferred, and picUrl otherwise.
                    // Either one is normalized, and null becomes "".
                    currentData.isFirstPicPreferred -> currentData.firstPicUrl
                    else -> currentData.picUrl
                }?.let {
                    StringUtils.normalizeUrl(it)
                } ?: "",
                currentData.price,
                currentData.suggestPrice,
                currentData.priceDisplayType,
                currentData.displayPrice,
                currentData.point,
                currentData.displayTagGroups,
                currentData.isSoldOut,
                currentData.isComingSoon,
                item?.isFavButtonVisible ?: true,
                item?.isShoppingCartButtonVisible ?: true,
                currentData.cardLabel,
                item?.imgRatio ?: CmsProductCardEdge(1.0),
                null, null, null, null, null, null,
                StockStatus.findByValue(currentData.stockStatus),
                currentData.quantity ?: 0,
                currentData.talmeRia, currentData.pricePromotions, currentData.isRestricted
            )
        }.copy(groupTitle = null, talmeRia = item?.talmeRia ?: null)

        // 更新商品清單
        dataSource.updateProductItem(position, productItem)

        // This is built from the item just stored, and gets the same groupTitle and talmeRia
        // overrides.
        return ProductCardMapper(context).toClickInfo(
            productItem,
            dataSource.getLayoutType(),
            dataSource.getCardSetting(),
            RestrictedProductDialog.restrictedDialogState.value == true
        ).copy(
            groupTitle = null,
            talmeRia = item?.talmeRia ?: null
        )
    }

    /**
     * Uses the same id-or-code choice as getProductInfo. A missing item or a null anywhere along
     * the response path gives an empty list.
     */
    suspend fun getPromotionList(index: Int): List<PromotionInfo> {
        val item =
            dataSource.getProductItem(index) ?: return listOf()
        val variable = when {
            item.statusDef == SalePageKindDef.Hidden -> item.salePageCode
            else -> item.salePageId.toString()
        }

        return withContext(Dispatchers.IO) {
                WebApiRetrofitProvider.queryGraphQL(
                    Android_salePageListingAdditionalInfoQuery(
                        shopId,
                        variable,
                        SalePageSourceType.ANDROIDAPP
                    )
                )
            }
            ?.data
            ?.salePage
            ?.salePageListingAdditionalInfo
            ?.promotionInfoList
            ?.map { promotionData ->
                PromotionInfo(
                    promotionData?.id?.toLong() ?: 0L,
                    PromotionType.fromValue(promotionData?.promotionType),
                    promotionData?.label ?: "",
                    promotionData?.memberCollectionId ?: ""
                )
            } ?: listOf()
    }

    /**
     * Returns null when the index has no item, when the body is missing or when returnCode is not
     * "API0001".
     */
    suspend fun getRegularOrderInfo(index: Int): SalePageRegularOrder? {
        val salePageId = getSalePageId(index)?.toString() ?: return null

        return WebApiRetrofitProvider.webCdnService.getRegularSalePageSetting(shopId, salePageId)
            .body()
            ?.takeIf { it.returnCode == "API0001" }
            ?.data
    }

    /**
     * Returns null when the data source has no item at the index. The favorite and regular-order
     * methods stop early on that null.
     */
    fun getSalePageId(index: Int): Int? {
        return dataSource.getProductItem(index)?.salePageId
    }

    /**
     * Reads the data_error string from the common module's resources through the held context.
     */
    fun getDataErrorMessage(): String {
        return context.getString(CommonR.string.data_error)
    }
}
