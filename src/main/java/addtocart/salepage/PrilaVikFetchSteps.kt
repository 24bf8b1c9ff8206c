package addtocart.salepage

import com.torlanix.base.api.TorlaNixApiClientV2
import com.torlanix.data.model.salepage.SalePageRealTimeData
import com.torlanix.data.model.salepagev2info.SalePageV2Info
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.subscribers.DisposableSubscriber
import org.reactivestreams.Publisher

/** The steps of fetching a sale page for an add (hidden mode). */

/** The sale-page answer as a wrapper (real-time data follows). */
internal class PrilaVikDataTransform : Function<SalePageV2Info, SalePageWrapper> {
    override fun apply(info: SalePageV2Info): SalePageWrapper = SalePageWrapper(info)
}

/** Fetches the page's real-time status. */
internal class PrilaVikAddCartOtherInfoMap : Function<SalePageWrapper, Publisher<SalePageRealTimeData>> {
    override fun apply(wrapper: SalePageWrapper): Publisher<SalePageRealTimeData> =
        TorlaNixApiClientV2.cdnService.getSalePageRealTimeData(wrapper.salePageId)
            .onErrorReturnItem(SalePageRealTimeData.EMPTY)
}

/** The page with its real-time status. */
internal class PrilaVikAddCartOtherInfoZip : BiFunction<SalePageWrapper, SalePageRealTimeData, SalePageWrapper> {
    override fun apply(wrapper: SalePageWrapper, realTimeData: SalePageRealTimeData): SalePageWrapper =
        SalePageWrapper(wrapper.salePageInfo, realTimeData)
}

/** The page with its other info. */
internal class SalePageOtherInfoZip :
    BiFunction<SalePageWrapper, AddShoppingCartSalePageOtherInfo, Pair<SalePageWrapper, AddShoppingCartSalePageOtherInfo>> {
    override fun apply(wrapper: SalePageWrapper, info: AddShoppingCartSalePageOtherInfo) = wrapper to info
}

/** Hands the fetched page and its other info to [callback]; an error asks it to tell the member. */
internal class RepositorySubscriber(
    private val callback: PrilaVikStateHolder.FetchCallback,
) : DisposableSubscriber<Pair<SalePageWrapper, AddShoppingCartSalePageOtherInfo>>() {
    override fun onNext(result: Pair<SalePageWrapper, AddShoppingCartSalePageOtherInfo>) {
        val (wrapper, info) = result
        callback.onFetched(wrapper, info.regularOrder, info.memberCollectionIds, info.additionalPromotionInfo)
    }

    override fun onError(t: Throwable) {
        callback.onFetchError()
    }

    override fun onComplete() {}
}
