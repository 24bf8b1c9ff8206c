package api.coroutines

import com.torlanix.data.model.locationwizard.LocationWizardMemberInfoRoot
import kotlinx.coroutines.CoroutineScope

/** The location wizard's member info request, as a block for withContext. */
fun MemberInfoRequest(source: Int, shopId: Int?): suspend CoroutineScope.() -> LocationWizardMemberInfoRoot = {
    PromotionApi.webApiService.getLocationWizardMemberInfo(source)
}
