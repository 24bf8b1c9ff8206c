/*
 * Suspend function that fetches one referee profile by id and converts the service reply with map
 * before returning it.
 */
package api.coroutines

import dm.map
import kotlinx.coroutines.CoroutineScope

internal class AppRefereeProfileLambda (private val refereeId: Int) : suspend (CoroutineScope) -> AppRefereeProfile {
    override suspend operator fun invoke(scope: CoroutineScope) = WebApiClient.webApiService.getAppRefereeProfile(refereeId).map()
}
