/*
 * Wraps the GraphQL search API for the search pages with two calls: a keyword search that turns
 * SearchParams into query options, and a hot keywords lookup. Both calls go through rxJavaWrapper
 * and schedule and return a Flowable. An instance also holds the two recommendation repos, product
 * settings, a product list and an initialized flag for callers. It can also put cart items into
 * the product card data source's cache.
 */
package search.page

import android.content.Context
import app.shopconfig.AppConfig
import app.shopconfig.ProductSettings
import app.cart.viewmodel.CartItem
import com.apollographql.apollo.api.Input
import com.torlanix.graphql.api.search.Android_searchHotKeywordsQuery
import com.torlanix.graphql.api.search.Android_searchProductByKeywordQuery
import com.torlanix.graphql.api.type.ItemTagFilter
import com.torlanix.graphql.api.type.PagingInput
import com.torlanix.graphql.api.type.SearchQueryOptions
import com.torlanix.graphql.api.type.SearchType
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.Flowable
import productcard.ProductCardDataSource
import filtermodel.ProductBrandTagGroup
import rxutil.rxJavaWrapper
import rxutil.schedule
import searchfilter.SearchParams

class SearchRepo(
    private val dataSource: ProductCardDataSource,
    val searchPageRecommendProductARepo: SearchPageRecommendARepo,
    val searchResultPageRecommendProductARepo: SearchResultPageRecommendARepo,
    val appSettingPrefs: ProductSettings,
) {

    /** The repos as the search page and its results page use them. */
    constructor(context: Context) : this(
        ProductCardDataSource(), SearchPageRecommendARepo(context), SearchResultPageRecommendARepo(context), ProductSettings(context),
    )

    var initialized = false

    var products = emptyList<ProductBrandTagGroup>()

    fun cacheProducts(list: List<CartItem>) {
        // Entries are keyed by salePageId, so an item whose id is already cached replaces the
        // older entry.
        list.forEach { dataSource.cache[it.salePageId] = it }
    }

    companion object {
        /**
         * Lives in the companion object, so it uses no repo state and can be called without an
         * instance.
         */
        fun searchProducts(
            keyword: String, partNumberSearch: Boolean, searchParams: SearchParams, pagingInput: PagingInput, hasItemTag: Boolean,
        ): Flowable<Android_searchProductByKeywordQuery.Data> {
            // Apollo's Input.optional leaves a null field out of the request, while
            // Input.fromNullable sends it even when null. The price bounds are parsed only when
            // they are set. Category and seller ids are joined with ", ", so an empty list gives
            // an empty string.
            return TorlaNixApiClient.graphQuery(
                Android_searchProductByKeywordQuery(
                    appId = AppConfig.shopId(),
                    keyword = keyword,
                    type = Input.fromNullable(if (partNumberSearch) SearchType.PARTNUMBER else SearchType.NORMAL),
                    queryOptions = Input.optional(
                        SearchQueryOptions(
                            orderType = Input.optional(searchParams.sort?.orderType),
                            brandId = Input.optional(searchParams.brandId),
                            minPrice = Input.optional(searchParams.minPrice?.let { searchParams.priceParser.parse(it) }),
                            maxPrice = Input.optional(searchParams.maxPrice?.let { searchParams.priceParser.parse(it) }),
                            displayCategoryId = Input.optional(searchParams.categoryIds.joinToString()),
                            sellerId = Input.optional(searchParams.sellerIds.joinToString()),
                            stockStatus = Input.optional(searchParams.stockStatus),
                            saleType = Input.optional(searchParams.saleStatus),
                            orderBy = Input.optional(searchParams.sortType),
                            filterTags = Input.optional(searchParams.tags.map {
                                // Each tag map entry becomes one filter, with its key as the type
                                // and its value as the value.
                                ItemTagFilter(
                                    type = Input.fromNullable(it.key),
                                    value = Input.fromNullable(it.value),
                                )
                            }),
                            hasItemTag = Input.fromNullable(hasItemTag),
                            isFavorite = Input.fromNullable(searchParams.isFavorite),
                            keywordA = Input.fromNullable(searchParams.keywordA),
                            keywordB = Input.fromNullable(searchParams.keywordB),
                        )
                    ),
                    page = Input.fromNullable(PagingInput(count = pagingInput.count, startIndex = pagingInput.startIndex))
                )
            ).rxJavaWrapper().schedule()
        }
    }

    fun getHotKeywords(): Flowable<List<String>> {
        // Asks for 12 hot keywords and maps the result through HotKeywordsExtractor. Any error is
        // replaced by the value that EmptyListOnError builds, so the stream emits that value and
        // completes rather than failing.
        return TorlaNixApiClient.graphQuery(
            Android_searchHotKeywordsQuery(
                appId = AppConfig.shopId(),
                count = Input.fromNullable(12),
            )
        ).rxJavaWrapper().schedule()
            .map { HotKeywordsExtractor(it) }
            .onErrorReturn { EmptyListOnError(it) }
    }

}
