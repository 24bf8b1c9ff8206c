/*
 * Handles a ShowProgressbar event by passing its shouldShow flag to the static
 * MemberCardManagerActivity.setProgressbarVisible helper, together with the held activity
 * instance.
 */
package app.brivanor.cardmanager

import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerActivity
import quanelor.ShowProgressbar

class ActivityToggleLambda(private val member_card_manager_activity: MemberCardManagerActivity) :
    Function1<ShowProgressbar, Unit> {
    override fun invoke(event: ShowProgressbar) {
        MemberCardManagerActivity.setProgressbarVisible(
            member_card_manager_activity,
            event.shouldShow
        )
    }
}
