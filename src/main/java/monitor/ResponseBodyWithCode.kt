/*
 * Response body text paired with its status code, supplied lazily to ApiThresholdMonitor for
 * reporting.
 */
package monitor

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class ResponseBodyWithCode(
    val responseBody: String,
    val code: Int
)
