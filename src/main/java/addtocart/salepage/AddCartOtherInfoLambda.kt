/*
 * Gathers the extra sale-page data needed when adding to the cart and passes it to a Flowable
 * emitter. When invoked, it reads regular-order settings, member collection ids and the promotion
 * info list from the repo, one after another. It then calls successEmitter.fetchOtherInfo with all
 * three. Any throwable along the way goes to errorEmitter.
 */
package addtocart.salepage

import com.torlanix.data.model.salepagev2info.RegularSalePageChecker
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import app.rx.ErrorHandler
import io.reactivex.FlowableEmitter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AddCartOtherInfoLambda(
    val logErrors: Boolean,
    val wrapper: SalePageWrapper,
    val repo: SalePagePromotionInfoRepo,
    val salePageId: Int,
    val salePageCode: String,
    val successEmitter: FlowableEmitter<AddShoppingCartSalePageOtherInfo>,
    val errorEmitter: FlowableEmitter<*>,
) {

    suspend operator fun invoke() {
        try {
            // The checker's answer decides whether the next call makes a network request or
            // returns null straight away.
            val shouldFetchRegularOrder = RegularSalePageChecker.isRegularOrderSalePage(wrapper.majorList)
            val regularSettings = repo.getSalePageRegularOrder(shouldFetchRegularOrder, salePageId, salePageCode)
            val memberCollectionIds = repo.memberCollectionRepo.getMemberCollectionIds()
            val additionalPromotionInfo = repo.fetchPromotionInfoList(salePageId, salePageCode)
            // Only the hand-over is moved to the main dispatcher; the fetches above stay off it.
            withContext(Dispatchers.Main) {
                successEmitter.fetchOtherInfo(
                    regularSettings,
                    memberCollectionIds,
                    additionalPromotionInfo
                )
            }
        } catch (e: Throwable) {
            // Logging is optional, but the error is always forwarded to errorEmitter below.
            if (logErrors) {
                ErrorHandler.handleError(e)
            }
            errorEmitter.onError(e)
        }
    }
}
