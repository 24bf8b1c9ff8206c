package app.brivanor

import zoneitems.BrivaNorItem

/**
 * Forwards a selected item to BrivaNorAdapter.onSimpleItemClick, if set.
 */
class ItemSelectForwarder(private val owner: BrivaNorAdapter) : Function1<BrivaNorItem, Unit> {
    override fun invoke(data: BrivaNorItem) {
        // Does nothing when onSimpleItemClick is null, so the item is dropped.
        owner.onSimpleItemClick?.invoke(data)
    }
}
