package app.rx

/**
 * A function that ignores its argument.
 */
object IgnoreResultFunction : (Any) -> Unit {
    /**
     * Returns Unit for any item, so it can serve as a no-op onNext.
     */
    override fun invoke(item: Any) = Unit
}
