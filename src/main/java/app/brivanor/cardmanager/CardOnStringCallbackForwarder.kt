/*
 * Forwards a code string to the adapter's onBindCode callback, or does nothing when it is null.
 */
package app.brivanor.cardmanager

import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerAdapter as CardCallbacks

class CardOnStringCallbackForwarder(
    private val callbacks: CardCallbacks
) : Function1<String, Unit> {
    override fun invoke(code: String) {
        callbacks.onBindCode?.invoke(code)
    }

}
