package addtocart.salepage

import com.torlanix.data.model.salepage.SalePageRegularOrder
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import io.reactivex.disposables.CompositeDisposable
import promotion.PromotionInfo

/** What an add-to-cart button knows of its sale page, and the add's running requests. */
internal class PrilaVikStateHolder {

    var salePageWrapper: SalePageWrapper = SalePageWrapper.EMPTY

    var regularOrder: SalePageRegularOrder? = null

    val memberCollectionIds: MutableList<String> = ArrayList()

    val additionalPromotionInfo: MutableList<PromotionInfo> = ArrayList()

    /** Show promotion prices on the button's page. */
    var enablePromotionPrice: Boolean = false

    /** The page data was handed in by the page (not fetched by the add). */
    val fromCache: Boolean = true

    val compositeDisposable = CompositeDisposable()

    /** The answer of an add. */
    interface AddCallback {
        fun onSuccess(salepage: SalePageWrapper)
        fun onError(message: String)
        fun onReturnCode(returnCode: com.torlanix.data.model.apiresponse.ReturnCode)
    }

    /** The answer of fetching a sale page with its other info. */
    interface FetchCallback {
        fun onFetched(
            salePageWrapper: SalePageWrapper?,
            regularOrder: SalePageRegularOrder?,
            memberCollectionIds: List<String>,
            additionalPromotionInfo: List<PromotionInfo>
        )

        fun onFetchError()
    }
}
