/*
 * Suspend function that fetches the reward point list for an id and converts the reply with map
 * into a RewardPointList.
 */
package api.coroutines

import dm.map
import kotlinx.coroutines.CoroutineScope

internal class RewardPointListLambda(private val rewardPointId: Int) : suspend (CoroutineScope) -> RewardPointList {
    override suspend operator fun invoke(scope: CoroutineScope) = WebApiClient.webApiService.getRewardPointList(rewardPointId).map()
}
