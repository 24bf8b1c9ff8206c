/*
 * Immutable scaffold-level UI state holding only a processing flag, marked @Stable for Compose.
 */
package unnamed

import androidx.compose.runtime.Stable

@Stable
data class ScaffoldUIState(
    val isProcessing: Boolean
) {
    override fun toString(): String {
        return "ScaffoldUIState(isProcessing=$isProcessing)"
    }
}
