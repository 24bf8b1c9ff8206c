package api.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponseHandler

/**
 * Runs on Dispatchers.IO so callers can invoke it from the main thread; the result passes through
 * ApiResponseHandler.
 */
suspend fun getCmsMemberCardMemberInfo(accountId: Int) = withContext(Dispatchers.IO) {
    ApiResponseHandler.handle(WebApiClient.webApiService.getCmsMemberCardMemberInfo(accountId = accountId))
}

/** The same cards asked by the shop's code id, the form the CMS member card flow calls. */
suspend fun getCmsMemberCardMemberInfoByShopCode(shopCodeId: Int) = withContext(Dispatchers.IO) {
    ApiResponseHandler.handle(WebApiClient.webApiService.getCmsMemberCardMemberInfoByShopCode(shopCodeId = shopCodeId))
}
