package com.torlanix.data.model.shoppingcart

/** How a SKU is bought: once, or as a regular (subscription) order. [value] is the option's id. */
enum class BuyTypeOption(val value: Int) {
    OnlyOnce(1),
    Regular(2),
}
