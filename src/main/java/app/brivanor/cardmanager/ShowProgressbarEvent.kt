/*
 * CardEvent subclass that tells listeners whether the progress bar should be visible.
 */
package app.brivanor.cardmanager

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class ShowProgressbarEvent(val shouldShow: Boolean) : membercard.CardEvent() {
    override fun toString(): String = "ShowProgressbar(shouldShow=$shouldShow)"
}
