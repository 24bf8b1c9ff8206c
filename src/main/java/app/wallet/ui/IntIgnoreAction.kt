package app.wallet.ui

/** Action that ignores its int argument. */
object IntIgnoreAction : (Int) -> Unit {
    /**
     * The value is dropped, so callers can pass any int.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") value: Int) = Unit
}
