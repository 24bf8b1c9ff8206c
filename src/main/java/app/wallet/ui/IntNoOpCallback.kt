/*
 * Int-taking callback whose invoke ignores the index and has no effect.
 */
package app.wallet.ui

internal object IntNoOpCallback : (Int) -> Unit {
  override fun invoke(index: Int) {
    // no-op
  }
}
