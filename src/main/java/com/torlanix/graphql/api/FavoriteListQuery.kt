package com.torlanix.graphql.api

/** The member's favourite sale pages (GraphQL operation FavoriteList). */
class FavoriteListQuery {
    data class Data(val favorite: Favorite? = null)
    data class Favorite(val salePageIds: List<Long>? = null)

    companion object {
        const val OPERATION = "FavoriteList"
        const val QUERY = "query FavoriteList { favorite { salePageIds } }"
    }
}
