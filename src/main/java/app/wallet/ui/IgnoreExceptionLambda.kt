package app.wallet.ui

/**
 * Placeholder for an error callback; any exception passed in is dropped.
 */
internal object IgnoreExceptionLambda : (Exception) -> Unit {
  override fun invoke(p1: Exception) {
    // no-op
  }
}
