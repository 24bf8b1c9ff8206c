/*
 * An empty object annotated StabilityInferred with parameters = 1; it has no members.
 */
package app.brivanor.cardmanager

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object StabilityInstanceHolder
