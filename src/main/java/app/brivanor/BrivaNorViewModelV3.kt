package app.brivanor

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.coroutines.PromotionApi
import app.callbacks.AppContextHolder
import errors.ErrorCodes
import app.errors.ErrorState
import app.livedata.EventGate
import app.brivanor.model.MemberPersonalInfo
import app.memberstate.BrivaNorState
import shopmodule.ModuleType
import com.torlanix.retrofit.ApiResponseParser
import app.prefs.ContextPrefs
import returncode.ReturnCode2
import app.rx.ErrorHandler
import app.shopconfig.AppConfig
import app.uistate.BalanceState
import app.uistate.BindingState
import app.uistate.CardListState
import app.uistate.EventState
import app.uistate.LoyaltyState
import app.uistate.PromotionState
import app.uistate.RegisterResult
import app.uistate.ShopState
import app.uistate.StampState
import app.uistate.TierState
import app.uistate.VipState
import app.device.AppUtils
import com.torlanix.base.retrofit.DisplayCodeException
import com.torlanix.data.model.brivanor.BindingLineMemberResult
import com.torlanix.data.model.brivanor.CrmMemberTierData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Loads member zone data in two combined stages and publishes results through LiveData fields and
 * EventGate streams.
 */
class BrivaNorViewModelV3(
    val memberHelper: ContextPrefs
) : ViewModel() {

    val repo = BrivaNorRepository()

    private val memberStateLazy: Lazy<BrivaNorState> =
        lazy { BrivaNorState() }

    private val sharedEventsLazy: Lazy<EventGate<Any?>> =
        lazy { EventGate() }

    /**
     * Built only on the first read of eventBus; every later read returns that same instance.
     */
    private val lazyEventBus: Lazy<EventGate<RegisterResult>> =
        lazy { EventGate() }

    val brivaNorState = MutableLiveData<BrivaNorState>()
    val cardListState   = MutableLiveData<CardListState>()
    val tierState       = MutableLiveData<TierState>()
    val shopState       = MutableLiveData<ShopState>()
    val errorState      = MutableLiveData<ErrorState>()
    val vipState        = MutableLiveData<VipState>()
    val loyaltyState    = MutableLiveData<LoyaltyState>()
    val balanceState    = MutableLiveData<BalanceState>()
    val eventState      = MutableLiveData<EventState>()

    val stampEvents     = EventGate<StampState>()
    val promotionEvents = EventGate<PromotionState>()

    val bindingState    = MutableLiveData<BindingState>()

    // LINE 綁定是否啟用
    val lineBindingEnabled    = MutableLiveData<Boolean>()

    val loading        = MutableLiveData<Boolean>()
    val errorMessage   = MutableLiveData<String>()
    val lineBindingResult = MutableLiveData<BindingLineMemberResult?>()

    private var appVersionName = ""

    /** Step 1: 一次載入基礎會員資料，各 API 串接 */
    internal suspend fun callBrivaNorDataAPIStep1() = combine(
        repo.getLocationTradesSummaryFlow(AppConfig.getShopId())
            .catch(
                TradesSummaryFlow(
                    3
                )
            ),
        flow(
            MemberSummaryFlow(
                AppConfig.getShopId()
            )
        )
            .catch(
                MemberTierCalculateSuspend(3)
            ),
        flow(GetVipInfoContinuation(AppConfig.getShopId(), AppConfig.isModuleEnabled(ModuleType.LocationMember)))
            .catch(
                VipMemberFlowErrorHandler(
                    this
                )
            ),
        flow(LoyaltyPointsFlowTail(AppConfig.getShopId()))
            .catch(VipMemberDisplayErrorHandler(this)),
        flow(BindCardResult(AppConfig.getShopId()))
            .catch(BrivaNorSettingErrorHandler(this)),
        // CRM 合約啟用時才查詢
        if (AppContextHolder.context.getSharedPreferences("com.torlanix.shopapp.ShopContractSettingUtils", Context.MODE_PRIVATE)
                .getBoolean("com.torlanix.shopapp.iscrmenabled", false)
        ) {
            // Used only when the CRM contract flag in shared preferences is true; a missing flag
            // counts as false, and the other branch has no catch.
            flow(
                CrmMemberTierFlow2(AppConfig.getShopId())
            ).catch(CrmMemberTierFlowFallback(this))
        } else flow(
            CrmMemberTierFlow(2)
        ),
        flow(
            MemberInfoFlowCollector(
                AppConfig.getShopId()
            )
        )
            .catch(MemberPersonalInfoFlowFunction(3)),
        // Referee Profile
        flow(
            RefereeProfileFlow(AppConfig.getShopId())
        ).catch(EmployeeReferralInfoFlow(3)),

        flow(GetVipCustomLinkSettingsContinuation(AppConfig.getShopId()))
            .catch(CustomLinkSettingsErrorHandler(this)),

        flow(NonVipOpenCardStatusFlow(AppConfig.getShopId(), AppUtils.getAppVersionName()))
            .catch(NonVipPresentErrorHandler(this)),

        flow(OpenCardPresentStatusFlow(AppConfig.getShopId(), AppUtils.getAppVersionName()))
            .catch(OpenCardPresentErrorFlow(this)),

        flow(BirthdayPresentStatusFlow(AppConfig.getShopId(), AppUtils.getAppVersionName()))
            .catch(BirthdayPresentFlowFallback(this)),

        flow(OpenCardValidationFlow(AppConfig.getShopId()))
            .catch(OpenCardV2ValidationErrorFlow(this)),

        if (AppContextHolder.context.getSharedPreferences("com.torlanix.shopapp.ShopContractSettingUtils", Context.MODE_PRIVATE)
                .getBoolean("com.torlanix.shopapp.iscrmenabled", false)
        ) {
            // Reads the same CRM flag a second time, and both reads happen when Step 1 is called,
            // not when its flows are collected.
            flow(
                CrmShopMemberCardInfoFlow(
                    AppConfig.getShopId()
                )
            ).catch(CrmShopMemberCardInfoErrorFlow(this))
        } else flow(
            CrmShopMemberCardFlowCollector(2)
        ),

        flow(ShippingStatusFlow(AppConfig.getShopId()))
            .catch(ShippingStatusErrorHandler(this)),

        flow(MemberPresentWithPurchaseFlow(AppConfig.getShopId()))
            .catch(MemberPresentWithPurchaseFlowFunction(this))

    ) { results ->
        results.toList()
    }

    /** Step 2: 取得 stamp / promotion / loyalty 資料後合併 */
    internal suspend fun callBrivaNorDataAPIStep2() = combine(
        flow(StampPointDataFlow(AppConfig.getShopId()))
            .catch(
                StampPointInfoFlow(3)
            ),
        if (!AppConfig.vipMemberSwitchOn()) {
            // combine emits nothing until every source has emitted once, so each slot gets either
            // a real fetch or a fallback flow.
            flow(BrivaNorFallbackFlow(2))
        } else {
            repo.fetchMemberCardMetaSuspend()
                .catch(
                    BrivaNorErrorFlow(
                        3
                    )
                )
        },

        // MemberCardsDetail
        run {
            // Read when Step 2 is called, not on collection, so brivaNorState must already be
            // filled before this call.
            val memberPersonalInfo: MemberPersonalInfo = repo.brivaNorState.memberPersonalInfoWrapper
            val card = memberPersonalInfo.card

            // Falls back when the VIP switch is off or there is no card list; the catch wraps only
            // the real fetch.
            if (!AppConfig.vipMemberSwitchOn() || card?.cards == null)
                flow(MemberCardsDetailFallbackFlow(2))
            else
                flow(
                    MemberCardsDetailFlow(
                        card.cards.toList()
                    )
                ).catch(MemberCardsDetailFlowProducer(3))
        },

        // Promotions
        run {
            val isCrmEnabled = AppContextHolder.context
                .getSharedPreferences("com.torlanix.shopapp.ShopContractSettingUtils", Context.MODE_PRIVATE)
                .getBoolean("com.torlanix.shopapp.iscrmenabled", false)
            val shopCrmMemberCardInfoResult: CrmMemberTierData? = repo.brivaNorState.crmMemberTierData
            // Promotions are fetched only when CRM is enabled and tier data with a non-null Data
            // is present.
            if (isCrmEnabled &&  shopCrmMemberCardInfoResult?.Data!=null
            ) {
                // A return code of API0003 also picks the fallback instead of a fetch.
                if (ReturnCode2.API0003.toString() != shopCrmMemberCardInfoResult?.ReturnCode) {

                    flow(
                        ShopPromotionDiscountListFlow(
                            AppConfig.getShopId(),
                            AppConfig.promotionTargetId,
                            "Newest",
                            0,
                            30,
                            "All",
                            "AndroidApp",
                            shopCrmMemberCardInfoResult!!.Data!!.MemberCardId
                        )
                    ).catch(PromotionListFlowFallback(this))

                } else flow(
                    PromotionListFlow(2)
                )
            }else{
                flow(
                    PromotionListFlow(2)
                )
            }
        },

        // Loyalty Points
        run {
            val loyaltyInfo = repo.brivaNorState.loyaltyPointInfo
            // The check uses the stored loyalty info at call time; the request is made only when
            // the flag is set.
            if (loyaltyInfo.Data.IsShowLoyaltyPointInfo) {
                val shopId = AppConfig.getShopId()
                // The request runs only when this flow is collected; a throw from the call or from
                // parsing goes to the catch handler.
                flow {
                    val response = PromotionApi.webApiService.getLoyaltyPoints(shopId)
                    emit(ApiResponseParser.parse(response))
                }.catch(LoyaltyPointsFlowLambda(3))
            } else {
                flow(LoyaltyPointsFlowTail(2))
            }
        }

    ){ stampPointData, memberCardMeta, memberCardsDetail, promotions, loyaltyData ->
        Triple(stampPointData, memberCardMeta, memberCardsDetail) to Pair(promotions,loyaltyData)
    }

    /** 透過 lazy 取得或建立 EventGate 事件匯流排 */
    val eventBus: EventGate<RegisterResult>
        get() = lazyEventBus.value

    fun triggerLineBindingFlow() {
        // viewModelScope runs on the main thread, so LiveData value can be set directly; the job
        // is cancelled when the view model is cleared.
        viewModelScope.launch {
            try {
                val id = AppConfig.getShopId()
                flow<Any?>(LineBindingEnableFetcher(id)).map { it as api.coroutines.ReturnCodeResponse<Boolean> }
                    .collect { parsedResult ->
                        when (parsedResult.returnCode) {
                            // Only API0001 takes the returned flag; every other code leaves LINE
                            // binding disabled.
                            ReturnCode2.API0001.toString() -> {
                                lineBindingEnabled.value = parsedResult.data
                            }
                            ReturnCode2.API0002.toString() -> {
                                lineBindingEnabled.value = false
                            }
                            else -> {
                                lineBindingEnabled.value = false
                            }
                        }
                    }
            } catch (e: Throwable) {
                // Any failure from the fetch or collection is reported and also sets LINE binding
                // to disabled.
                ErrorHandler.handleError(e)
                lineBindingEnabled.value = false
            }
        }
    }

    /**
     * 封裝 ErrorCode 邏輯
     */
    fun createDisplayCodeException(host: ErrorCodes.ErrorSource, apiCode: String, errorCode: String = "99") =
        DisplayCodeException(
            ErrorCodes.format(
                host,
                apiCode,
                errorCode,
                ErrorCodes.Module.BrivaNor
            )
        )

    // ---- What the member zone's other pieces read ----

    /** The zone's calls failed. */
    val errorEvent = MutableLiveData<models.ErrorEvent>()

    /** The member is a phantom member (an account the shop no longer has). */
    val phantomMemberEvent = MutableLiveData<Boolean>()

    /** What the calls answered, for the list (posted after step 2). */
    val wrapperLiveData = MutableLiveData<datasaver.CardStore>()

    /** Asks the list to refresh. */
    val refreshLiveData = MutableLiveData<Boolean>()

    /** The present-with-purchase answer (or the store when that call fails). */
    val memberPresentWithPurchase = MutableLiveData<Any?>()

    fun createApiError(source: ErrorCodes.ErrorSource, msgCode: String) = createDisplayCodeException(source, msgCode)

    companion object {
        @JvmStatic
        fun buildError(viewModel: BrivaNorViewModelV3, source: ErrorCodes.ErrorSource, apiCode: String) =
            viewModel.createDisplayCodeException(source, apiCode)

        @JvmStatic
        fun apiErrorOf(viewModel: BrivaNorViewModelV3, source: ErrorCodes.ErrorSource, apiCode: String) =
            viewModel.createDisplayCodeException(source, apiCode)
    }

    // ---- The member photo ----

    /** The photo delete's answer. */
    val photoDeleteResult = MutableLiveData<app.state.PhotoDeleteResult>()

    /** The photo upload's answer when it failed. */
    val uploadPhotoResult = MutableLiveData<events.UploadPhotoResultEvent>()

    /** The member's info after the photo changed (upload or delete). */
    val memberInfoLiveData = MutableLiveData<MemberPersonalInfo>()

    /** The key the photo upload is tracked under. */
    val analyticsKey = "member_zone"

    // ---- The LINE binding's result ----

    /** Clears the last LINE bind result before its pop-up or toast shows (LineBindingResultHandler). */
    fun reset() {
        lineBindingResult.value = null
    }

    /** What the LINE binding entry shows: the joining reward (LineBindingFlow, ShowLineBindingDialogLambda). */
    val brivaNorInfo = MutableLiveData<BrivaNorInfo>()

    // ---- The zone's load and refresh, LINE binding's second form ----

    /** A load asked of the zone (BrivaNorFragmentV3.loadNetworkData → BrivaNorLoadLambda). */
    val memberZoneLoadEvent = MutableLiveData<models.MemberZoneLoadEvent>()

    /** A refresh asked of the zone (pull to refresh → BrivaNorRefreshLambda). */
    val memberZoneRefreshEvent = MutableLiveData<models.MemberZoneRefreshEvent>()

    /** The LINE login channel id from the shop's login settings (LoginChannelIdCollector). */
    val lineChannelId = MutableLiveData<String>()

    /** Whether the zone offers LINE binding: the member's LINE is not bound (LineBindingCollector). */
    val showLineBinding = MutableLiveData<Boolean>()

    /** The member's saved profile, as the LINE bind call reads it (BindLineMemberLaunch). */
    val prefs: ContextPrefs get() = memberHelper

    /** The LINE bind call's result (BindingLineMemberCollector). */
    val bindLineMemberResult: MutableLiveData<BindingLineMemberResult?> get() = lineBindingResult

    /** Reads the LINE login channel id for the zone's LINE binding (LineChannelIdLaunch). */
    fun triggerLineBinding() {
        viewModelScope.launch(block = LineChannelIdLaunch(this, true))
    }

    /** Binds the member's LINE with the LINE access token (BindLineMemberLaunch). */
    fun bindLineMemberLaunch(accessToken: String) {
        viewModelScope.launch { bindLineMember(true, this@BrivaNorViewModelV3, accessToken) }
    }

    /** The LINE joining-reward pop-up's first showing and later ones (LineJoiningRewardLoader). */
    val lineBindingFirstTimeLiveData = MutableLiveData<Boolean>()
    val lineBindingAlreadyDoneLiveData = MutableLiveData<Boolean>()

    /** The web logout ended (endSessionCoroutine). */
    val sessionLiveData = MutableLiveData<Boolean>()

    /** The member agreed to the LINE binding consent (LineBindingPrivacyConfirmAction): the fragment starts the LINE sign-in. */
    val lineBindingConsent = MutableLiveData<Boolean>()

    suspend fun updateLineBinding(agreed: Boolean) {
        lineBindingConsent.value = agreed
    }

    /** The code the LINE bind sends once the VIP member item is handled (VipMemberItemCollector). */
    var bindingCode: String = ""
}
