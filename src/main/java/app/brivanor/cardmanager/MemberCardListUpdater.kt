/*
 * Replaces the card manager adapter's items with the CardManagerItem entries of a list, then
 * redraws the whole list.
 */
package app.brivanor.cardmanager

import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerAdapter
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment

class MemberCardListUpdater(
    private val fragment: MemberCardManagerFragment
) : (List<Any?>) -> Unit {

    override fun invoke(items: List<Any?>) {
        val adapter = fragment.adapter
        // Nulls and elements of any other type are dropped, so [null, item] yields just [item].
        adapter.items = items.filterIsInstance<com.torlanix.brivanor.v3.cardmanager.CardManagerItem>()
        adapter.notifyDataSetChanged()
    }
}
