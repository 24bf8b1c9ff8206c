/*
 * Suspend function that fetches one reward point by id and converts the service reply with map
 * into a RewardPoint.
 */
package api.coroutines

import dm.map
import kotlinx.coroutines.CoroutineScope

internal class RewardPointDetailLambda(private val rewardPointId: Int) : suspend (CoroutineScope) -> RewardPoint {
    override suspend operator fun invoke(scope: CoroutineScope) = WebApiClient.webApiService.getRewardPointDetail(rewardPointId).map()
}
