/*
 * Wraps the regular order, member collection ids and promotion info in one
 * AddShoppingCartSalePageOtherInfo and emits it with a single onNext; it neither completes nor
 * errors the emitter.
 */
package addtocart.salepage

import com.torlanix.data.model.salepage.SalePageRegularOrder
import io.reactivex.FlowableEmitter
import promotion.PromotionInfo

internal fun FlowableEmitter<AddShoppingCartSalePageOtherInfo>.fetchOtherInfo(
    salePageRegularOrder: SalePageRegularOrder?,
    memberCollectionIds: List<String>,
    additionalPromotionInfo: List<PromotionInfo>
) {
    onNext(
        AddShoppingCartSalePageOtherInfo(
            regularOrder = salePageRegularOrder,
            memberCollectionIds = memberCollectionIds,
            additionalPromotionInfo = additionalPromotionInfo
        )
    )
}
