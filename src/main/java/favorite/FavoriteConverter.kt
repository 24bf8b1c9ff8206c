package favorite

import com.torlanix.graphql.api.FavoriteListQuery

/** The favourite sale page ids of a FavoriteList answer. */
object FavoriteConverter {
    @JvmStatic
    fun convert(favorite: FavoriteListQuery.Favorite?): List<Long>? = favorite?.salePageIds
}
