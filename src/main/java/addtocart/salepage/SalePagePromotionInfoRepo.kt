/*
 * Fetches a sale page's regular-order settings and its promotion info list. Both methods turn
 * failures into null or an empty list instead of throwing. The class also holds a
 * MemberCollectionRepo that AddCartOtherInfoLambda reads member collection ids from.
 */
package addtocart.salepage

import api.coroutines.PromotionApi
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.data.model.salepage.SalePageRegularOrder
import com.torlanix.data.model.salepage.SalePageRegularResponse
import com.torlanix.graphql.api.salePage.Android_salePageListingAdditionalInfoQuery
import com.torlanix.graphql.api.type.SalePageSourceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import member.MemberCollectionRepo
import promotion.PromotionInfo
import promotion.PromotionType

internal class SalePagePromotionInfoRepo {

    val memberCollectionRepo = MemberCollectionRepo()

    /**
     * Returns null without any request when the page is not regular. Otherwise it returns the
     * body's data only when returnCode is exactly "API0001". A missing body, any other code or a
     * thrown exception also gives null.
     */
    suspend fun getSalePageRegularOrder(
        isSalePageRegular: Boolean,
        salePageId: Int,
        salePageCode: String,
    ): SalePageRegularOrder? {
        return when {
            isSalePageRegular.not() -> null
            else -> runCatching {
                val body: SalePageRegularResponse? = PromotionApi.webCdnService.getRegularSalePageSetting(salePageId, salePageCode).body()
                if (body?.returnCode == "API0001") {
                    body.data
                } else {
                    null
                }
            }.getOrNull()
        }
    }

    suspend fun fetchPromotionInfoList(
        salePageId: Int,
        salePageCode: String,
    ): List<PromotionInfo> {
        // A thrown exception ends in an empty list, the same result as a page that has no
        // promotions.
        return runCatching {
            val android_salePageListingAdditionalInfoQuery = Android_salePageListingAdditionalInfoQuery(
                salePageId,
                salePageCode,
                SalePageSourceType.ANDROIDAPP
            )
            // blockingFirst blocks the calling thread until the query emits, so the call runs on
            // the IO dispatcher.
            val await = withContext(Dispatchers.IO) {
                TorlaNixApiClient.graphQuery(android_salePageListingAdditionalInfoQuery).blockingFirst().data
            }
            // A null at any step of this chain falls through to emptyList via the elvis operator.
            await
                ?.salePage
                ?.salePageListingAdditionalInfo
                ?.promotionInfoList
                ?.map { item ->
                    // Missing entries still produce an item with default values
                    PromotionInfo(
                        id = item?.id?.toLong() ?: 0L,
                        promotionType = PromotionType.fromValue(item?.promotionType),
                        label = item?.label ?: "",
                        memberCollectionId = item?.memberCollectionId ?: "",
                        rank = item?.rank ?: 0
                    )
                }
                ?: emptyList()
        }.getOrElse { emptyList() }
    }
}
