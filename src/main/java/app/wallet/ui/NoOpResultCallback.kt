/*
 * Provides a shared error callback that accepts an ApiError and does nothing with it.
 */
package app.wallet.ui

object NoOpResultCallback : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
    }
}
