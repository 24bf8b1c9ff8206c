/*
 * Submits a point-transfer request body to webApiService.transferPoint and wraps the response with
 * ResponseHandler.handle.
 */
package api.coroutines

import com.torlanix.data.model.brivanor.TransferPointRequestBody

suspend fun transferPointContinuation(
    body: TransferPointRequestBody
) = apiresult.ResponseHandler.handle(
    PromotionApi.webApiService.transferPoint(body)
)
