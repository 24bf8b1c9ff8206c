/*
 * Turns a typed keyword into a Flowable of suggested keywords from a GraphQL query scoped to the
 * configured shop. An empty keyword completes at once with no request. A failed request is turned
 * into a list by emptyListOnError instead of ending in an error.
 */
package search.page

import com.torlanix.graphql.api.search.Android_searchSuggestKeywordsQuery
import com.torlanix.retrofit.TorlaNixApiClient
import app.shopconfig.AppConfig
import graphql.RxGraphQl
import graphql.unwrap
import io.reactivex.Flowable

class SuggestKeywordsFunction(
        private val viewModel: SearchPageViewModel
) : Function1<String, Flowable<List<String>>> {

    override fun invoke(keyword: String): Flowable<List<String>> {
        // Uses isEmpty, not isBlank, so a keyword of only spaces still sends a query.
        return if (keyword.isEmpty()) {
            Flowable.empty()
        } else {
            RxGraphQl.mapResponse(
                    TorlaNixApiClient
                            .graphQuery(
                                    Android_searchSuggestKeywordsQuery(
                                            shopId = AppConfig.shopId(),
                                            keyword = keyword
                                    )
                            )
                            .unwrap()
            ).map { it.extractSuggestKeywords() }

                    .onErrorReturn {
                        // After emitting this fallback value, the Flowable completes.
                        it.emptyListOnError()
                    }
        }
    }
}
