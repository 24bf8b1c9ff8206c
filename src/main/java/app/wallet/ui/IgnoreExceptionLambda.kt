/*
 * Exception handler that discards every error it receives, doing nothing.
 */
package app.wallet.ui

internal object IgnoreExceptionLambda : (Exception) -> Unit {
  override fun invoke(error: Exception) {
    // no-op
  }
}
