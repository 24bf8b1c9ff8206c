package app.retailstore

/** How the member's cart is served (issue #12 gap, app.productcard.ViewClickListener): online, or picked up at a retail store. */
enum class RetailStoreMode {
    Normal,
    RetailStorePickup,
}
