package g0

/**
 * A GraphQL response: [data] is its `data`, null when the server sent none.
 */
class QueryResponse<T>(@JvmField val data: T?)
