package api

/**
 * A GraphQL response handed to a mapper: [data] is the operation's data, null when the server
 * sent none.
 */
class ApiResult(val data: Any?)
