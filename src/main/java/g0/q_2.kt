package g0

/**
 * A GraphQL response: [b] is its `data`, null when the server sent none.
 */
class q_2<T>(@JvmField val b: T?)
