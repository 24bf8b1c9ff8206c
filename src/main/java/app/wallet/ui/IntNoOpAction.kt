/*
 * Callback taking an Int that ignores its argument and does nothing.
 */
package app.wallet.ui

internal object IntNoOpAction : (Int) -> Unit {
  override fun invoke(index: Int) {
    // no-op
  }
}
