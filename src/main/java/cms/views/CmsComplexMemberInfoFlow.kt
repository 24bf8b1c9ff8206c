/*
 * Builds a cold flow that, each time it is collected, fetches complex member info on the IO
 * dispatcher and emits the single result.
 */
package cms.views

import api.coroutines.getComplexMemberInfo as GetComplexMemberInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

fun getComplexMemberInfo(
    shopCodeId: Int,
    hitMemberCardAPI: Boolean,
    hitMemberLevelAPI: Boolean
) =
    flow {
        val complexMemberResult = withContext(Dispatchers.IO) {
            // hitMemberLevelAPI goes to withMarketing and hitMemberCardAPI to externalUserId.
            GetComplexMemberInfo(
                appId = shopCodeId,
                withMarketing = hitMemberLevelAPI,
                externalUserId = hitMemberCardAPI
            )
        }
        emit(complexMemberResult)
    }
