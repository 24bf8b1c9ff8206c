/*
 * Sets the subtitle view's text from a CharSequence, so styled spans can be passed through.
 */
package app.telrinex.progress

internal class SubtitleBinder(private val owner: ShopInfoHost) : (CharSequence) -> Unit {
    override fun invoke(subtitle: CharSequence) {
        owner.binding.subtitleView.text = subtitle
    }
}
