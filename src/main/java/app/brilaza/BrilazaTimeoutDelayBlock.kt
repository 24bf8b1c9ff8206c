package app.brilaza

import app.recommend.model.RecommendationResult
import app.recommend.repo.RecommendProductRepo
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/**
 * Resumes [cont] with an empty result if no response was received after one second.
 */
internal suspend fun brilazaTimeoutDelayBlock(
    responseReceived: Ref.BooleanRef,
    timedOut: Ref.BooleanRef,
    cont: CancellableContinuation<RecommendationResult>,
    repo: BrilazaRecommendRemote
) {
    // One second is the limit for the recommendation response.
    delay(1000L)
    // Skips resuming when the request already answered, since cont may be resumed only once.
    if (responseReceived.element.not()) {
        timedOut.element = true
        cont.resume(RecommendProductRepo.createEmptyWrapper())
    }
}
