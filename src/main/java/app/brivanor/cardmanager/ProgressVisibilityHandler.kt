/*
 * Passes a Boolean loading flag straight to the card manager activity's progress visibility
 * setter.
 */
package app.brivanor.cardmanager

import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerActivity

class ProgressVisibilityHandler(private val activity: MemberCardManagerActivity) :
    (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        activity.setProgressVisible(it)
    }
}
