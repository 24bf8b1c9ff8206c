/*
 * Handles a StabilityHolderOne event by ignoring its contents and showing the fixed bind-success
 * string as a message on the card manager fragment.
 */
package app.brivanor.cardmanager

import app.callbacks.StringRes2
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment

internal class BindCardSuccessLambda(
    private val fragment: MemberCardManagerFragment
) : Function1<StabilityHolderOne, Unit> {

    override operator fun invoke(event: StabilityHolderOne) {
        fragment.showMessage(StringRes2.member_card_manager_bind_card_success_message)
    }
}
