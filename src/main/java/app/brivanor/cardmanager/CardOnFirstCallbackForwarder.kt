/*
 * Forwards a CardManagerItem to the adapter's onSelect callback. If onSelect is null when invoked,
 * the call does nothing.
 */
package app.brivanor.cardmanager

import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerAdapter as CardCallbacks
import com.torlanix.brivanor.v3.cardmanager.CardManagerItem

class CardOnFirstCallbackForwarder(
    private val callbacks: CardCallbacks
) : Function1<CardManagerItem, Unit> {
    override fun invoke(card: CardManagerItem) {
        callbacks.onSelect?.invoke(card)
    }

}
