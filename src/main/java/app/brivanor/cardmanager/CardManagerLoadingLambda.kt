/*
 * Forwards a ShowProgressbarEvent to the card manager activity, passing its shouldShow flag
 * straight to showProgressBar.
 */
package app.brivanor.cardmanager

import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerActivity

internal class CardManagerLoadingLambda(
    private val activity: MemberCardManagerActivity
) : Function1<ShowProgressbarEvent, Unit> {

    override operator fun invoke(event: ShowProgressbarEvent) {
        activity.showProgressBar(event.shouldShow)
    }
}
