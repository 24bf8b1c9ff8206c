/*
 * Resumes the awaiting coroutine with an empty result when a no-argument callback is invoked.
 */
package app.recommendation

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import app.recommend.model.RecommendationResult

internal class ContinuationEmptyResumerC(
    private val continuation: CancellableContinuation<RecommendationResult>,
    private val api: CartViewModel,
) : () -> Unit {
    override fun invoke() {
        // Reads emptyResult lazily, at the moment the callback runs, then resumes once.
        continuation.resume(api.emptyResult)
    }
}
