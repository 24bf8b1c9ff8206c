/*
 * Wraps a cancellable continuation as a no-argument callback that resumes the suspended caller
 * with an empty recommendation wrapper instead of a fetched result.
 */
package minevel.recommend

import app.recommend.repo.RecommendProductRepo
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import app.recommend.model.RecommendationResult

class EmptyResultProvider(
    private val continuation: CancellableContinuation<RecommendationResult>,
    private val repo: MinevelRepo,
) : () -> Unit {
    override fun invoke() {
        continuation.resume(RecommendProductRepo.createEmptyWrapper())
    }
}
