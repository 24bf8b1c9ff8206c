/*
 * Empty class with no constructor parameters, fields or methods.
 */
package app.brivanor.cardmanager

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class StabilityHolderOne(
)
