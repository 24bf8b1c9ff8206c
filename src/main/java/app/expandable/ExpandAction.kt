package app.expandable

/** (gap, m16) Opens the holder's content. */
class ExpandAction(private val holder: ExpandableItemHolder) : () -> Unit {
    override fun invoke() = holder.expand()
}
