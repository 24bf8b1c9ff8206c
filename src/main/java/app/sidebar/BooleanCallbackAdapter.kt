/*
 * Adapts a BoolCallback to a Kotlin (Boolean) -> Unit function that forwards each value to
 * onResult.
 */
package app.sidebar

internal class BooleanCallbackAdapter(
    private val callback: SidebarRepo.BoolCallback,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        callback.onResult(enabled)
    }
}
