package app.navigation.multilayer

/**
 * The server half of [MultiLayerNavigationViewModel.refresh]: the shop's referee setting and the
 * member's referee state (refereeProfile, which clears the loading flag when it ends). The menu's
 * sections themselves come from the classic side menu's load (NavigationPageViewModel).
 */
internal suspend fun MultiLayerNavigationViewModel.refreshCoroutine(showToast: Boolean, availableLang: Boolean, availableCurrency: Boolean) {
    _loadingState.value = true
    refereeProfile(showToast)
}
