/*
 * Singleton zero-argument callback whose invoke does nothing at all.
 */
package app.wallet.ui

internal object NoOpAction4 : () -> Unit {
  override fun invoke() {
    // no-op
  }
}
