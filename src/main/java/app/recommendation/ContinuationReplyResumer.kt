/*
 * Wraps a continuation so a callback receiving a RecommendationResult resumes the suspended
 * coroutine with it.
 */
package app.recommendation

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import app.recommend.model.RecommendationResult

internal class ContinuationReplyResumer(
    private val continuation: CancellableContinuation<RecommendationResult>,
) : (RecommendationResult) -> Unit {
    override fun invoke(result: RecommendationResult) {
        // Forwards the reply unchanged; the continuation must not be resumed again afterwards.
        continuation.resume(result)
    }
}
