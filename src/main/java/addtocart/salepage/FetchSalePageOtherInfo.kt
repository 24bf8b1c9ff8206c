package addtocart.salepage

import com.torlanix.data.model.salepage.SalePageRegularOrder
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import io.reactivex.FlowableEmitter

/**
 * Fetches what an add needs beside the sale page (regular-order settings, member collections,
 * promotions) and emits it to [emitter], or the failure to [emitter1]. A guest has no member
 * collections, so only the given [salePageRegularOrder] is handed on then.
 */
internal suspend fun fetchSalePageOtherInfo(
    hasLogin: Boolean,
    salePageRegularOrder: SalePageRegularOrder?,
    salePageWrapper: SalePageWrapper,
    repo: SalePagePromotionInfoRepo,
    shopId: Int,
    salePageId: String,
    emitter: FlowableEmitter<AddShoppingCartSalePageOtherInfo>,
    emitter1: FlowableEmitter<AddShoppingCartSalePageOtherInfo>,
) {
    if (!hasLogin) {
        emitter.fetchOtherInfo(salePageRegularOrder, emptyList(), emptyList())
        return
    }
    AddCartOtherInfoLambda(true, salePageWrapper, repo, salePageWrapper.salePageId, salePageId, emitter, emitter1).invoke()
}
