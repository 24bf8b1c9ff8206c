package com.torlanix.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.recommend.model.RecommendationResult
import kotlinx.coroutines.CancellationException

/**
 * The product page's view model: the sale page's load result or error ([SalePageApiCoroutine]
 * posts them), the back-in-stock alerts, the recommendations and the product events the screens
 * redraw on. It is made by [ProductViewModelFactory] with the page's [SalePageRepo].
 */
class ProductViewModel(val salePageRepo: SalePageRepo) : ViewModel() {

    /** Everything one load of the sale page produced. */
    val salePageResultLiveData = MutableLiveData<OnSalePageRequestFinished>()

    /** A load of the sale page failed. */
    val salePageErrorLiveData = MutableLiveData<OnSalePageInfoError>()

    /** The SKU ids whose back-in-stock alert the member has on. */
    val backInStockLiveData = MutableLiveData<List<Int>>()

    /** Events of the product (recommendations came, ...) that the screens redraw on. */
    val productEvent: Lazy<MutableLiveData<Any>> = lazy { MutableLiveData<Any>() }

    val recommendSection = RecommendSection()

    /**
     * Asks for the page's recommendations: A (shown on the first screen) and B (the related
     * products' other list); the row shows when A has products.
     */
    suspend fun fetchRecommendationProducts(holder: SalePageDataHolder) {
        val wrapper = com.torlanix.data.model.salepagev2info.SalePageWrapper(holder.salePageV2Info, holder.salePageRealTimeData)
        val recommendA = try {
            salePageRepo.fetchRecommendA(wrapper)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        val recommendB = try {
            salePageRepo.fetchRecommendB(wrapper)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            RecommendationResult()
        }
        salePageRepo.relateProductDataSource.apply {
            recommendProductAList.clear()
            recommendProductAList.addAll(recommendA?.products.orEmpty())
            recommendProductBList.clear()
            recommendProductBList.addAll(recommendB.products)
            refreshProductMap()
            loaded = true
        }
        recommendSection.recommendData = recommendA
        recommendSection.state.isVisible.value = recommendA?.products?.isNotEmpty() == true
        productEvent.value.value = recommendSection
    }

    /** The recommended products of the page and whether their row shows. */
    class RecommendSection {
        val state = State()
        var recommendData: RecommendationResult? = null

        class State {
            val isVisible: MutableLiveData<Boolean> = MutableLiveData(false)
        }
    }
}

/** The product page's view model under the name its loaders use. */
typealias ProductPageViewModel = ProductViewModel
