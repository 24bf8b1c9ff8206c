package com.torlanix.graphql.api.type

/** Where a sale-page query comes from. */
enum class SalePageSourceType {
    ANDROIDAPP, IOSAPP, WEB
}
