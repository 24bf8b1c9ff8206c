package shoppingcart.preview

/** Whether the cart preview is still loading. */
data class LoadingState(val isLoading: Boolean)
