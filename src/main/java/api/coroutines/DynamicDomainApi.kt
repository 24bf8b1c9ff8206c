/*
 * Exposes a single point lookup on a service instance that is assigned from outside rather than
 * built here.
 */
package api.coroutines

import com.torlanix.data.model.brand.OuterPoint
import com.torlanix.retrofit.apiservice.DynamicApiService
import dm.ApiResult
import kotlinx.coroutines.ExperimentalCoroutinesApi

object DynamicDomainApi {

    /**
     * Must be assigned before getOuterPoint runs, since reading an unassigned lateinit property
     * throws UninitializedPropertyAccessException.
     */
    lateinit var dynamicApiService: DynamicApiService

    @ExperimentalCoroutinesApi
    suspend fun getOuterPoint(cid: String): OuterPoint = ApiResult.from(dynamicApiService.getFamilyPoint(cid))
}
