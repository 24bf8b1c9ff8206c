/*
 * Singleton no-argument callback that does nothing when it is invoked.
 */
package app.wallet.ui

internal object NoOpTrigger : () -> Unit {
  override fun invoke() {
    // no-op
  }
}
