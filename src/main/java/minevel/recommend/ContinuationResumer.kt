/*
 * Wraps a cancellable continuation as a one-argument callback, so delivering a result resumes the
 * suspended caller with that result.
 */
package minevel.recommend

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import app.recommend.model.RecommendationResult

/**
 * Resumes the waiting coroutine with the fetched RecommendationResult.
 */
class ContinuationResumer(
    private val continuation: CancellableContinuation<RecommendationResult>
) : (RecommendationResult) -> Unit {
    override fun invoke(result: RecommendationResult) {
        continuation.resume(result)
    }
}
