/*
 * Writes each emitted label string straight into the owner's label view.
 */
package app.telrinex.progress

internal class LabelBinder(private val owner: ShopInfoHost) : (String) -> Unit {
    override fun invoke(label: String) {
        owner.binding.labelView.text = label
    }
}
