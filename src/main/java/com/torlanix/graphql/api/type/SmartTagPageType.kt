package com.torlanix.graphql.api.type

/** The page a smart-tag query is for. */
enum class SmartTagPageType {
    TAGCATEGORY,
}
