/*
 * Wraps the member-card network calls for the card manager screens and keeps some results for
 * later use. Each call reads the API instance, shop key or shop id from AppConfig at call time.
 * Most calls switch to Dispatchers.IO; the data calls unwrap their response, while the
 * verification-code and forgotten-card checks hand back only the return code. The phone name,
 * operation settings and bound number are stored by this class, while smsVerifyCode,
 * privacyPolicyText, isMemberInfoLoaded and membershipCardMeta are never set here and are left to
 * callers.
 */
package app.brivanor.cardmanager

import api.coroutines.FetchMemberInfoContinuation
import api.coroutines.GetIsMemberCardForgottenEnable
import api.coroutines.PrivacyPolicyFetch
import api.coroutines.PromotionApi
import api.coroutines.SendSmsVerifyCodeFetch
import api.coroutines.SendVerifyCodeByVoiceFetch
import api.coroutines.ShopInformationFetch
import app.config.AppConfig
import app.network.unwrapResponse
import app.prefs.ContextPrefs
import com.torlanix.data.model.brivanor.MemberInfoData
import com.torlanix.data.model.brivanor.MembershipCardMeta
import com.torlanix.data.model.brivanor.MembershipCardOperationSettings
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettings
import com.torlanix.data.model.shopintroduction.CustomServiceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MemberCardManagerRepo(private val memberHelper: ContextPrefs) {

    var smsVerifyCode: String? = null
    var companyPhoneName = ""
    var privacyPolicyText: String? = null
    var isMemberInfoLoaded = false

    /**
     * Null until fetchMembershipCardOperationSettings succeeds. Only that method can change it.
     */
    var membershipCardOperationSettings: MembershipCardOperationSettings? = null
        private set
    var membershipCardMeta: MembershipCardMeta? = null

    suspend fun fetchMemberInfo(): MemberInfoData {
        val apiInstance = AppConfig.getApiInstance()

        // The fetch object is the block that withContext runs on the IO dispatcher, and its
        // response is unwrapped into the member data.
        return withContext(Dispatchers.IO, FetchMemberInfoContinuation(apiInstance)).unwrapResponse()
    }

    suspend fun fetchMemberDisplaySettings(): VIPMemberDisplaySettings {
        val apiInstance = AppConfig.getApiInstance()

        // Unlike the other calls, this one is not wrapped in withContext, so it runs in the
        // caller's context.
        return PromotionApi.webApiService.getVIPMemberDisplaySettings(apiInstance).unwrapResponse()
    }

    suspend fun checkMemberCardForgottenEnable(): Enum<*> {
        val apiInstance = AppConfig.getApiInstance()

        // Only the response's return code is returned, as Enum<*>, for the caller to compare.
        return withContext(Dispatchers.IO, GetIsMemberCardForgottenEnable(apiInstance)).returnCode
    }

    suspend fun getCompanyPhoneNumber() {
        val apiInstance = AppConfig.getApiInstance()
        val shopId = AppConfig.getShopKey()

        // Stores the name of the first customer-service entry whose type is Phone. If the data,
        // the list or such an entry is missing, it stores an empty string instead.
        companyPhoneName = withContext(Dispatchers.IO) {
            ShopInformationFetch(
                shopId = apiInstance,
                shopCode = shopId
            ).fetch()
        }.data?.customerServiceList?.firstOrNull {
            it.type == CustomServiceType.Phone
        }?.name.orEmpty()
    }

    suspend fun fetchMemberCardPrivacyPolicy(): String? {
        val apiInstance = AppConfig.getApiInstance()

        // Returns the response's data as it is, possibly null, without going through
        // unwrapResponse.
        return withContext(Dispatchers.IO, PrivacyPolicyFetch(apiInstance)).data
    }

    suspend fun sendSmsVerifyCode(): Enum<*> {
        val apiInstance = AppConfig.getApiInstance()

        // Only the return code is returned. The code itself is not kept in smsVerifyCode.
        return withContext(Dispatchers.IO, SendSmsVerifyCodeFetch(apiInstance)).returnCode
    }

    suspend fun sendVerifyCodeByVoice(): Enum<*> {
        val apiInstance = AppConfig.getApiInstance()

        return withContext(Dispatchers.IO, SendVerifyCodeByVoiceFetch(apiInstance)).returnCode
    }
    /** Loads the shop's card operations into [membershipCardOperationSettings]. */
    suspend fun fetchMembershipCardOperationSettings() {
        // If unwrapResponse throws, the assignment is skipped and the earlier value stays.
        membershipCardOperationSettings = api.coroutines.PromotionApi.webApiService
            .getMembershipCardOperationSettings(AppConfig.getShopId()).unwrapResponse()
    }

    /** Binds the card that [cardCode] names; the answer's return code says whether it was bound. */
    suspend fun bindMemberCard(cardCode: String): com.torlanix.data.model.brivanor.MemberBindCardData =
        withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher with a body built from the shop id and the given card
            // code.
            api.coroutines.PromotionApi.webApiService.bindMemberCard(
                com.torlanix.data.model.brivanor.MemberBindCardRequestBody(AppConfig.getShopId(), cardCode)
            ).unwrapResponse()
        }

    /** Binds the card [body] names (BindMemberCardCoroutine's form of [bindMemberCard]). */
    suspend fun bindMember(body: com.torlanix.data.model.brivanor.MemberBindCardRequestBody): com.torlanix.data.model.brivanor.MemberBindCardData =
        api.coroutines.PromotionApi.webApiService.bindMemberCard(body).unwrapResponse()

    /** The card code a bind answered with (BindMemberCardCoroutine). */
    var boundMembershipNumber: String? = null
        /**
         * Only setMembershipNumber can change it.
         */
        private set

    /**
     * Overwrites any earlier number without checks.
     */
    fun setMembershipNumber(code: String) {
        boundMembershipNumber = code
    }
}
