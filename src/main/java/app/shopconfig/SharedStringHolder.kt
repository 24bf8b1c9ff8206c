/*
 * A process-wide singleton holding one mutable string, starting empty.
 */
package app.shopconfig

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object SharedStringHolder {
    var value: String = ""
}
