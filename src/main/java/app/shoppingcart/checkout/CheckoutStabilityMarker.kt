/*
 * Empty internal class with no members, carrying only a StabilityInferred annotation.
 */
package app.shoppingcart.checkout

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
internal class CheckoutStabilityMarker
