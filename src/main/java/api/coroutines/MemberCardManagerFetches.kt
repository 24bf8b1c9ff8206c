/*
 * Wraps member card calls as suspend function objects over a CoroutineScope, each keeping the shop
 * id it was built with and ignoring the scope. The member info block returns its raw Response,
 * while the others pass theirs through unwrapResponse and return the body type.
 */
package api.coroutines

import app.network.unwrapResponse
import com.torlanix.data.model.brivanor.IsMemberCardForgottenEnable
import com.torlanix.data.model.brivanor.MemberInfoData
import com.torlanix.data.model.brivanor.SendVerifyCodeByVoice
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/** The member card repo's calls, each run as a coroutine block on the shop [apiInstance]. */
class FetchMemberInfoContinuation(private val apiInstance: Int) : suspend (CoroutineScope) -> Response<MemberInfoData> {
    /**
     * Unlike the other blocks here, this one returns the raw Response, so the HTTP status and body
     * checks fall to the caller.
     */
    override suspend fun invoke(scope: CoroutineScope) = PromotionApi.webApiService.getMemberInfo(apiInstance)
}

class GetIsMemberCardForgottenEnable(private val apiInstance: Int) : suspend (CoroutineScope) -> IsMemberCardForgottenEnable {
    override suspend fun invoke(scope: CoroutineScope) =
        PromotionApi.webApiService.getIsMemberCardForgottenEnableCode(apiInstance).unwrapResponse()
}

class PrivacyPolicyFetch(private val apiInstance: Int) : suspend (CoroutineScope) -> ReturnCodeResponse<String> {
    override suspend fun invoke(scope: CoroutineScope) =
        PromotionApi.webApiService.getMemberCardPrivacyPolicy(apiInstance).unwrapResponse()
}

/**
 * Uses the SendVerifyCodeByVoice type like the voice request, so SMS and voice sends give the same
 * result type.
 */
class SendSmsVerifyCodeFetch(private val apiInstance: Int) : suspend (CoroutineScope) -> SendVerifyCodeByVoice {
    override suspend fun invoke(scope: CoroutineScope) =
        PromotionApi.webApiService.sendSmsVerifyCode(apiInstance).unwrapResponse()
}

class SendVerifyCodeByVoiceFetch(private val apiInstance: Int) : suspend (CoroutineScope) -> SendVerifyCodeByVoice {
    override suspend fun invoke(scope: CoroutineScope) =
        PromotionApi.webApiService.sendVerifyCodeByVoice(apiInstance).unwrapResponse()
}
