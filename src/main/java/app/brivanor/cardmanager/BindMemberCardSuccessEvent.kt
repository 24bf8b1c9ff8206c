/*
 * Carries the card that was just bound. The overridden toString labels it
 * ShowBindMemberCardSuccessPopup instead of the class name.
 */
package app.brivanor.cardmanager

import androidx.compose.runtime.internal.StabilityInferred
import com.torlanix.brivanor.v3.cardmanager.CardManagerItem

@StabilityInferred(parameters = 0)
data class BindMemberCardSuccessEvent(val lastBoundCard: CardManagerItem) {
    override fun toString(): String = "ShowBindMemberCardSuccessPopup(lastBoundCard=$lastBoundCard)"
}
