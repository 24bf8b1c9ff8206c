package apolloext

import g0.QueryResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/** Turns a flow of GraphQL responses into the flow of their data. */
object ApolloMapper {

    /**
     * A response without data is handed to [errorHandler] (with an empty error list, since the
     * client throws on GraphQL errors) and emits nothing.
     */
    fun <D> map(
        apolloResponses: Flow<QueryResponse<D>>,
        errorHandler: (List<*>, D?) -> Unit,
    ): Flow<D> = apolloResponses.mapNotNull { response ->
        response.data ?: run {
            errorHandler(emptyList<Any>(), null)
            null
        }
    }
}
