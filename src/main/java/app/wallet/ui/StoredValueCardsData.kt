package app.wallet.ui

/**
 * Stored value cards and the selected index.
 */
public data class StoredValueCardsData(
    val list: List<StoredValueCardItem> = emptyList(),
    val selectedIndex: Int = 0,
)
