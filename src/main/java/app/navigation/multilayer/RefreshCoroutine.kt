package app.navigation.multilayer

/**
 * The server half of [MultiLayerNavigationViewModel.refresh]: the shop's referee setting and the
 * member's referee state (refereeProfile, which clears the loading flag when it ends). The menu's
 * sections themselves come from the classic side menu's load (NavigationPageViewModel); the
 * language and currency flags that refresh gave the first layer change nothing on the server.
 */
internal suspend fun MultiLayerNavigationViewModel.refreshCoroutine(showToast: Boolean, @Suppress("UNUSED_PARAMETER") availableLang: Boolean, @Suppress("UNUSED_PARAMETER") availableCurrency: Boolean) {
    _loadingState.value = true
    refereeProfile(showToast)
}
