/*
 * Error event whose message may be null. shouldGoBack defaults to false and is read by
 * DismissAndGoBackLambda.
 */
package app.brivanor.cardmanager

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class ShowErrorMessageEvent(val message: String? = null, val shouldGoBack: Boolean = false) {
    override fun toString(): String = "ShowErrorMessage(message=$message, shouldGoBack=$shouldGoBack)"
}
