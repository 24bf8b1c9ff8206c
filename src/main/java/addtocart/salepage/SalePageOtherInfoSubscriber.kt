/*
 * Bridges a coroutine into an RxJava Flowable. Each subscription launches a new coroutine on
 * Dispatchers.IO that calls fetchSalePageOtherInfo with the stored sale page, repo, shop id and
 * sale page id. The call passes hasLogin true, no regular order, and the same emitter for both
 * emitter arguments. fetchSalePage creates it with BUFFER and zips its emission with the sale
 * page.
 */
package addtocart.salepage

import com.torlanix.data.model.salepagev2info.SalePageWrapper
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * PrilaVik addCart other info Subscriber
 */
internal class SalePageOtherInfoSubscriber(
    private val salePageWrapper: SalePageWrapper,
    private val repo: SalePagePromotionInfoRepo,
    private val shopId: Int,
    private val salePageId: String
) : FlowableOnSubscribe<AddShoppingCartSalePageOtherInfo> {

    override fun subscribe(emitter: FlowableEmitter<AddShoppingCartSalePageOtherInfo>) {
        CoroutineScope(Dispatchers.IO).launch {
            fetchSalePageOtherInfo(
                hasLogin = true,
                salePageRegularOrder = null,
                salePageWrapper = salePageWrapper,
                repo = repo,
                shopId = shopId,
                salePageId = salePageId,
                emitter = emitter,
                emitter1 = emitter
            )
        }
    }
}
