/*
 * On a FetchCardsFailed event, pops the MemberCardManagerFragment entry in the held activity
 * through a freshly configured FragmentSwitcher. The event's contents are ignored.
 */
package app.brivanor.cardmanager

import app.navigation.FragmentSwitcher
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerActivity
import quanelor.FetchCardsFailed

class PopBackStackLambda(private val member_card_manager_activity: MemberCardManagerActivity) :
    Function1<FetchCardsFailed, Unit> {
    override fun invoke(event: FetchCardsFailed) {
        val switcher = FragmentSwitcher()
        switcher.stackMode = FragmentSwitcher.StackMode.PopStack
        switcher.fragmentTag = "MemberCardManagerFragment"
        switcher.switchTo(member_card_manager_activity)
    }
}
