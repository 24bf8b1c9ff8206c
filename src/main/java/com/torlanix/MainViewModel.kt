package com.torlanix

import androidx.lifecycle.ViewModel
import announcement.AnnouncementLogoutResult
import api.ApiResult
import app.callbacks.AnnouncementListMapper
import app.callbacks.AnnouncementLogoutCombiner
import app.callbacks.AppEnableStatusMapper
import app.callbacks.BiFunctionAdapter
import app.callbacks.BindCardResult
import app.callbacks.CmsHeaderToPopupAd
import app.callbacks.ForcedLogoutVersionMapper
import app.callbacks.ListMapper
import app.callbacks.ListMapperAlt
import app.callbacks.PopupAdEvent
import app.callbacks.PopupAdFunction
import app.callbacks.PostNotificationEvent
import app.callbacks.PushProfileSwitchFunction
import app.callbacks.RefereeInsertMapper
import app.callbacks.ReferralMapper
import app.callbacks.ScreenshotEvent
import app.callbacks.VipSettingsDataMapper
import app.callbacks.VipSettingsFunction
import app.callbacks.ShopStatusFunction
import app.callbacks.TelriNexProgressBinding
import app.callbacks.UnbindConfirmEvent
import app.graphql.GraphQlResponse
import app.livedata.EventGate
import app.referee.RefereeInsertResult
import app.token.FetchDeviceToken
import com.torlanix.data.model.apiresponse.ReturnCode
import app.rx.ErrorHandler
import com.torlanix.data.model.appmain.AnnouncementAction
import com.torlanix.data.model.appmain.ForceLogoutVersion
import com.torlanix.data.model.shopapp.ShopStatus
import com.torlanix.graphql.api.AppAnnouncementQuery
import com.torlanix.graphql.api.AppEnableStatusQuery
import com.torlanix.graphql.api.AppForcedLogoutVersionListQuery
import com.torlanix.graphql.api.GetCmsHeaderQuery
import com.torlanix.retrofit.NotifyProfileApiService
import com.torlanix.retrofit.RefereeApiService
import com.torlanix.retrofit.ReferralApiService
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.retrofit.VipSettingsApiService
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxSingle
import model.ReferralData

/**
 * The main screen's server checks: the shop's announcements, the forced-logout versions and the
 * shop's open state. Each result is one event for the activity's observers.
 */
class MainViewModel : ViewModel() {

    /** An announcement to show (AnnouncementObserver). */
    val announcement = EventGate<BindCardResult>()

    /** This app version is logged out (ForceLogoutObserver). */
    val forceLogout = EventGate<UnbindConfirmEvent>()

    /** The shop is closed (ShopClosedObserver). */
    val shopClosed = EventGate<Unit>()

    /** A pop-up ad to show now (app.callbacks.PopupAdObserver). */
    val popupAd = EventGate<PopupAdEvent>()

    /** Ask for the notification permission now (PostNotificationObserver). */
    val postNotification = EventGate<PostNotificationEvent>()

    /** Ask for screenshot detection now (app.callbacks.ScreenshotDialogObserver). */
    val screenshot = EventGate<ScreenshotEvent>()

    /** The result of binding an employee referral code (app.callbacks.RefereeBindingObserver). */
    val refereeBinding = EventGate<TelriNexProgressBinding>()

    private val disposables = CompositeDisposable()

    /**
     * Fetches the announcements together with the forced-logout versions, then the shop status.
     * A version list that names [appVersion] gives a forced logout; a failed call shows nothing.
     */
    fun load(shopId: Int, appVersion: String?) {
        val announcements = TorlaNixApiClient.graphQuery(AppAnnouncementQuery(shopId))
            .map { ApiResult(it.data) }
            .map(ListMapper(AnnouncementListMapper))
            .map { it as List<*> }
        val logoutVersions = TorlaNixApiClient.graphQuery(AppForcedLogoutVersionListQuery(shopId))
            .map(ListMapperAlt(ForcedLogoutVersionMapper))
            .map { it as List<*> }
        disposables.add(
            Flowable.zip(announcements, logoutVersions, BiFunctionAdapter<List<*>, List<*>, AnnouncementLogoutResult>(AnnouncementLogoutCombiner))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    result.announcementList.filterIsInstance<AnnouncementAction>().forEach {
                        announcement.setValue(BindCardResult(it.code, it.message))
                    }
                    result.forceLogoutList.filterIsInstance<ForceLogoutVersion>()
                        .firstOrNull { appVersion != null && it.Version == appVersion }
                        ?.let { forceLogout.setValue(UnbindConfirmEvent(it.Message)) }
                }, ErrorHandler::handleError)
        )
        disposables.add(
            TorlaNixApiClient.graphQuery(AppEnableStatusQuery(shopId))
                .map { GraphQlResponse(it.data) }
                .map(ShopStatusFunction(AppEnableStatusMapper))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ status ->
                    if (!(status as ShopStatus).IsEnable) shopClosed.setValue(Unit)
                }, ErrorHandler::handleError)
        )
    }

    /** The shop's pop-up ad from its CMS theme header, on the main thread. */
    fun loadPopupAd(shopId: Int): Flowable<Any> =
        TorlaNixApiClient.graphQuery(GetCmsHeaderQuery(shopId))
            .map { it.data!! }
            .map(PopupAdFunction(CmsHeaderToPopupAd))
            .observeOn(AndroidSchedulers.mainThread())

    /** The shop's referral message (an empty one when the server has none). */
    fun loadReferral(shopId: Int): Flowable<Any> =
        TorlaNixApiClient.create(ReferralApiService::class.java).getReferralMessage(shopId)
            .subscribeOn(Schedulers.io())
            .map<Any> { it.Data ?: ReferralData() }
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Binds the employee referral [code] to the member; the result (bound, or the referee the
     * member already has) is one [refereeBinding] event; any other answer goes to ErrorHandler.
     */
    fun bindReferee(shopId: Int, code: String) {
        disposables.add(
            TorlaNixApiClient.create(RefereeApiService::class.java).insertReferee(shopId, code)
                .subscribeOn(Schedulers.io())
                .map(ReferralMapper(RefereeInsertMapper))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ refereeBinding.setValue(TelriNexProgressBinding(it as RefereeInsertResult)) }, ErrorHandler::handleError)
        )
    }

    /**
     * Fetches this device's push profile and, through [PushProfileSwitchFunction], turns on the
     * switches added since [fromIndex] (all of them from 0) and saves it; emits the save's answer,
     * or nothing when no switch was added.
     */
    @Suppress("UNCHECKED_CAST")
    fun switchPushProfile(activity: MainActivity, shopId: Int, fromIndex: Int, toIndex: Int): Flowable<ReturnCode> =
        rxSingle(Dispatchers.IO) { FetchDeviceToken().fetch() }.toFlowable()
            .flatMap { TorlaNixApiClient.create(NotifyProfileApiService::class.java).getNotifyProfile(shopId, it) }
            .flatMap { PushProfileSwitchFunction(activity, fromIndex, toIndex).apply(it) as Flowable<ReturnCode> }
            .observeOn(AndroidSchedulers.mainThread())

    /** The shop's VIP member display settings (API0001 only), on the main thread. */
    fun loadVipSettings(shopId: Int): Flowable<Any> =
        TorlaNixApiClient.create(VipSettingsApiService::class.java).getVIPMemberDisplaySettings(shopId)
            .subscribeOn(Schedulers.io())
            .map(VipSettingsFunction(VipSettingsDataMapper))
            .observeOn(AndroidSchedulers.mainThread())

    override fun onCleared() {
        disposables.clear()
    }
}
