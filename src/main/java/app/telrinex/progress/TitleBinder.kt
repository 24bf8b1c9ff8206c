/*
 * Writes the same title text into both the main and the alternate title views.
 */
package app.telrinex.progress

internal class TitleBinder(private val owner: ShopInfoHost) : (String) -> Unit {
    override fun invoke(text: String) {
        owner.binding.titleView.text = text
        owner.binding.titleAlt.text = text
    }
}
