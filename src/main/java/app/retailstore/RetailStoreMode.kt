package app.retailstore

/** How the member's cart is served (app.productcard.ViewClickListener): online, or picked up at a retail store. */
enum class RetailStoreMode {
    Normal,
    RetailStorePickup,
}
