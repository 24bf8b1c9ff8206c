/*
 * Fetches recommendations, stores the result in productState and saves its keywords, then always
 * copies productState into the first LoadingItem in items and fires refreshTrigger.
 */
package search.page

import app.rx.ErrorHandler
import searchitem.LoadingItem
import app.recommend.model.RecommendationResult

/**
 * Loads recommendation products and always resolves the loading item, also when loading fails.
 */
internal suspend fun SearchPageViewModel.fetchRecommendProducts(isDebugMode: Boolean) {
        try {
            val result = repo.recommendationSource.fetch()
            productState.value = result
            repo.saveKeywords(result.keywords)
        } catch (throwable: Throwable) {
            if (isDebugMode) ErrorHandler.handleError(throwable)
            // A failed fetch replaces productState with a fresh empty result, so the finally block
            // never passes on the previous fetch's data.
            productState.value = RecommendationResult()
        } finally {
            (items.firstOrNull { it is LoadingItem } as? LoadingItem)
                ?.let { loadingItem ->
                    loadingItem.loading = false
                    loadingItem.result = productState.value ?: RecommendationResult()
                    // Runs only when items holds a LoadingItem; otherwise no refresh signal is
                    // sent.
                    refreshTrigger.setValue(RefreshSignal)
                }
        }
}
