package apolloext

import g0.q_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/** Turns a flow of GraphQL responses into the flow of their data. */
object ApolloMapper {

    /**
     * A response without data is handed to [errorHandler] (with an empty error list, since the
     * client throws on GraphQL errors) and emits nothing.
     */
    fun <D> map(
        apolloResponses: Flow<q_2<D>>,
        errorHandler: (List<*>, D?) -> Unit,
    ): Flow<D> = apolloResponses.mapNotNull { response ->
        response.b ?: run {
            errorHandler(emptyList<Any>(), null)
            null
        }
    }
}
