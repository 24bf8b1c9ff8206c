package app.expandable

/** Opens the holder's content. */
class ExpandAction(private val holder: ExpandableItemHolder) : () -> Unit {
    override fun invoke() = holder.expand()
}
