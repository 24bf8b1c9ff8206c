package shoppingcart.preview

import app.lifecycle.post

/**
 * Any exception from the repository or the filter is caught, and on failure both the empty
 * event and the loading-done state are posted.
 */
suspend fun ShoppingCartPreviewViewModel.getShoppingCartPreviewData() {
    try {
        val shoppingCartPreviewList = repository.getPreviews()
        previewLiveData.value = shoppingCartPreviewList
            .filter {
                // Drops previews whose type string maps to UnKnown before they reach observers.
                ButtonLambdas.fromString(it.previewType) != ButtonLambdas.UnKnown
            }
        // Checks the filtered list, so a list holding only unknown types also counts as empty.
        if (previewLiveData.value.isEmpty()) {
            emptyObservable.post()
        }
        loadingObservable.postValue(LoadingState(false))
    } catch (e: Exception) {
        // failures end loading and show the empty state
        emptyObservable.post()
        loadingObservable.postValue(LoadingState(false))
    }
}
