package searchitem

import app.recommend.model.RecommendationResult

/** A row of the search page's list; [T] is what the row shows. */
open class SearchItem<T>

/** A section header; type 101 is the search history's header (with its clear action). */
class HeaderItem(val type: Int) : SearchItem<Int>() {
    var showDivider = false
}

/** A keyword from the search history. */
class KeywordItem : SearchItem<String>() {
    var keyword = ""
}

/** A keyword the server suggests for what is typed. */
class HistoryItem : SearchItem<String>() {
    var keyword = ""
}

/** Shows the rest of a long history, or folds it again when [hasMore]. */
class MoreItem : SearchItem<Boolean>() {
    var hasMore = false
}

/** Searches the typed text as a part number. */
class PartNumberItem : SearchItem<String>() {
    var partNumber = ""
}

/** A part number kept in the history. */
class SpecialPartNumberItem : SearchItem<String>() {
    var partNumber = ""
}

/** The recommended products below the list while they load. */
class LoadingItem : SearchItem<RecommendationResult>() {
    var loading = true
    var result = RecommendationResult()
}

/** The recommended products row. */
class SearchPageRecommendProductState(val recommendData: RecommendationResult) : SearchItem<RecommendationResult>()

/** A recommended product as a list row. */
class SearchRecommendProductItem(val product: app.cart.viewmodel.ProductItem) : SearchItem<app.cart.viewmodel.ProductItem>()

/** A recommended product as a grid cell. */
class SearchRecommendProductGridItem(val product: app.cart.viewmodel.ProductItem) : SearchItem<app.cart.viewmodel.ProductItem>()

typealias SearchHeaderItem = HeaderItem

typealias SearchSuggestItem = SearchItem<String>
