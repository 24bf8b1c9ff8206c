package com.torlanix.graphql.api

/** The member's favourite sale pages (GraphQL operation FavoriteList). */
class FavoriteListQuery {
    data class Data(val favorite: Favorite? = null)
    data class Favorite(val salePageIds: List<Long>? = null, val salePages: List<app.trace.model.TraceSalePageItem>? = null)

    companion object {
        const val OPERATION = "FavoriteList"
        const val QUERY = "query FavoriteList { favorite { salePageIds } }"
    }

    /** The member the list is read for (trace list); sent as the variable memberId. */
    var memberId: Long? = null

    constructor()

    constructor(memberId: Long) {
        this.memberId = memberId
    }
}
