package app.graphql

/**
 * The answer of one GraphQL operation: its `data`, null when the server sent none.
 */
class QueryResult<D>(val data: D?)
