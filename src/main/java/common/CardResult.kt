package common

/** Two results loaded together. */
class CardResult<A, B>(@JvmField val first: A, @JvmField val second: B)
