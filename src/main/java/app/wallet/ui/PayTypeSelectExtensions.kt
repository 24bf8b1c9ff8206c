package app.wallet.ui

// Pay in store's pay type reload (from PayTypeSelectAction).

val PayCodeData.type: com.garravio.sdk.wallet.data.paytype.PayType get() = payType
val StoredValuePayCodeState.currentCardIndex: Int? get() = selectedIndex

/** The pay page's view model (from OpenPayOfflineRefreshAction). */
internal fun com.garravio.sdk.wallet.PayOfflineFragment.viewModelOf() = viewModel
