/*
 * Lets a result-taking callback complete a suspended call by resuming its continuation with that
 * result.
 */
package app.recommendation

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import app.recommend.model.RecommendationResult

internal class ContinuationResultResumer(
    private val continuation: CancellableContinuation<RecommendationResult>,
) : (RecommendationResult) -> Unit {
    override fun invoke(result: RecommendationResult) {
        // No transformation happens; a second resume would throw IllegalStateException.
        continuation.resume(result)
    }
}
