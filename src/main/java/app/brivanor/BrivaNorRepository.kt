package app.brivanor

import androidx.compose.runtime.internal.StabilityInferred
import com.torlanix.base.api.AwsS3ApiClient
import datasaver.CardStore
import datasaver.DataCacheWriter
import json.GsonProvider
import models.OpenCardV2Status
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.flow.map

@StabilityInferred(parameters = 0)
class BrivaNorRepository {

    val dataSaver = DataCacheWriter()

    val cardStore = CardStore()

    /**
     * Updates the in-memory store and persists the same status as JSON, so both hold the same
     * value.
     */
    fun saveOpenCardV2Status(openCardV2Status: OpenCardV2Status) {
        cardStore.openCardV2Status = openCardV2Status
        dataSaver.putString(
            "com.torlanix.brivanor.v2.memberzonedatasaver.opencardv2presentstatus",
            GsonProvider.gson.toJson(openCardV2Status)
        )
    }

    /** The zone's state as the view model reads it. */
    val brivaNorState: CardStore get() = cardStore

    /** The member's spending, a step-1 member call. */
    fun getLocationTradesSummaryFlow(shopId: Int): kotlinx.coroutines.flow.Flow<Any?> =
        kotlinx.coroutines.flow.flow(LocationTradesSummaryFlowCollector(shopId))

    /** The shop's card designs, a step-2 member call. */
    fun fetchMemberCardMetaSuspend(): kotlinx.coroutines.flow.Flow<Any?> =
        kotlinx.coroutines.flow.flow<Any?> { with(FetchMemberCardMetaSuspend()) { invoke() } }

    /** Deletes the member's photo. */
    suspend fun deleteMemberPhoto(shopId: Int): api.coroutines.ReturnCodeResponse<Boolean> =
        apiresult.ResponseHandler.handle(api.coroutines.PromotionApi.webApiService.deleteMemberPhoto(shopId))

    companion object {
        suspend fun uploadPhoto(
            className: String,
            classData: Map<String, String>,
            bytes: ByteArray
        ): Any? {
            // The part is labelled image/jpeg whatever the bytes actually contain.
            val fileRequestBody = bytes.toRequestBody("image/jpeg".toMediaTypeOrNull())
            val classRequestBodyMap = classData.mapValues {
                it.value.toRequestBody(MultipartBody.FORM)
            }.toMutableMap()
            // Set after the mapping, so it replaces any classData entry also named "file".
            classRequestBodyMap["file"] = fileRequestBody
            return AwsS3ApiClient.instance.uploadPhoto(className, classRequestBodyMap)
        }
    }

    // ---- LINE binding's second form ----

    /** Where the LINE bound state is kept (LineBindingCollector). */
    val cache: CardStore get() = cardStore

    /** Whether the member's LINE is bound (MemberBoundLineStateLaunch). */
    fun getMemberBoundLineStateForCard(shopId: Int, memberId: Long): kotlinx.coroutines.flow.Flow<com.torlanix.data.model.brivanor.MemberLineBinding> =
        kotlinx.coroutines.flow.flow<Any?> { LineBindingFlowCollector(shopId, memberId)(this) }
            .map { it as com.torlanix.data.model.brivanor.MemberLineBinding }

    /** Binds the member's LINE with the LINE access token (BindLineMemberLaunch); the server knows the member by its session. */
    fun bindLineMemberFlow(shopId: Int, cellPhone: String, accessToken: String, appVersion: String, countryCode: String, countryProfileId: Int):
        kotlinx.coroutines.flow.Flow<com.torlanix.data.model.brivanor.BindingLineMember> = kotlinx.coroutines.flow.flow {
        val answer = api.coroutines.PromotionApi.webApiService.bindLineMember(shopId, mapOf("AccessToken" to accessToken))
        emit(com.torlanix.data.model.brivanor.BindingLineMember(answer.returnCode))
    }

    /** The LINE joining reward (LineJoiningRewardFetcher), as the zone keeps it. */
    fun getLineJoiningRewardInfo(appVersion: String, language: String): kotlinx.coroutines.flow.Flow<com.torlanix.data.model.brivanor.LineJoiningRewardInfoData?> =
        kotlinx.coroutines.flow.flow<Any?> { LineJoiningRewardFetcher(app.shopconfig.AppConfig.getShopId(), appVersion, language).fetch(this) }
            .map { (it as com.torlanix.data.model.brivanor.LineJoiningRewardInfo).data }

    /** The member's VIP items (MemberItemFlow). */
    fun getVipMemberItem(shopId: Int, durationMs: Long, memberApiVersion: Int, appVer: String): kotlinx.coroutines.flow.Flow<com.torlanix.data.model.brivanor.VipMemberItemData> =
        kotlinx.coroutines.flow.flow<Any?> { MemberItemFlow(shopId, durationMs, memberApiVersion, appVer).collectTo(this) }
            .map { it as com.torlanix.data.model.brivanor.VipMemberItemData }

    /** The shop's web logout (endSessionCoroutine). */
    fun getUserLogoutWeb(): UserLogoutWeb = UserLogoutWeb()

    class UserLogoutWeb {
        suspend fun logout(accept: String) {
            api.coroutines.PromotionApi.webApiService.logoutWeb(accept)
        }
    }
}
