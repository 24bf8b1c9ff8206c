/*
 * Adapts a RefreshCardsEvent handler to MemberCardManagerActivity. Every event triggers
 * refreshData on the held activity, and the event's contents are never read.
 */
package app.brivanor.cardmanager

import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerActivity
import quanelor.RefreshCardsEvent

class ActivityRefreshLambda(private val member_card_manager_activity: MemberCardManagerActivity) :
    Function1<RefreshCardsEvent, Unit> {
    override fun invoke(event: RefreshCardsEvent) {
        member_card_manager_activity.refreshData()
    }
}
