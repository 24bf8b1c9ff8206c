/*
 * Writes each emitted status string into the owner's status view.
 */
package app.telrinex.progress

internal class StatusBinder(private val owner: ShopInfoHost) : (String) -> Unit {
    override fun invoke(status: String) {
        owner.binding.statusView.text = status
    }
}
