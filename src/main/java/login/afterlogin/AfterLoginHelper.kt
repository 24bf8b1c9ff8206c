package login.afterlogin

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.auth.request.AuthRequestBuilder
import app.dialog.MemberPresentDialog
import app.rx.CompositeDisposableHelper
import com.google.gson.reflect.TypeToken
import com.torlanix.R
import com.torlanix.data.model.brivanor.presentvalidation.MemberPresentValidation
import com.torlanix.data.model.referee.RefereeInsert
import com.torlanix.graphql.api.FavoriteListQuery
import com.torlanix.retrofit.TorlaNixApiClient
import g0.QueryResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loading.LoadingIndicator
import login.afterlogin.PresentActionQueue.PresentAction
import login.afterlogin.PresentActionQueue.PresentDialogType
import login.model.LoginType
import loginevents.AuthTokenHolder
import present.PresentWrapper
import referee.RefereeBindingResult

/**
 * The step after a successful login, shared by every login screen (password, SMS code, LINE, shop
 * account): reads the member's data, favourites, VIP settings and presents together and hands them
 * to [AfterLoginDataHandler], which tells the app the member's data (the login state), queues the
 * pop-ups the server asks for (referee binding, register, first-download and open-card presents)
 * and ends with the member-settings page or the success toast ([LoginActionHandler]); the login
 * activity then finishes. The member's auth token goes into the web views' cookie store and the
 * member's hashed phone to analytics.
 */
class AfterLoginHelper @JvmOverloads constructor(
    activity: Activity,
    val appId: Int = app.shopconfig.AppConfig.getShopId(),
    val disposables: CompositeDisposableHelper = CompositeDisposableHelper(),
) {
    val context: Context = activity
    val presentActionQueue = PresentActionQueue()
    private val scope = MainScope()

    init {
        activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(a: Activity) {
                if (a !== activity) return
                scope.cancel()
                a.application.unregisterActivityLifecycleCallbacks(this)
            }
            override fun onActivityCreated(a: Activity, b: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
        })
    }

    /** The one login-success entry: every login kind ends here. */
    fun onLoginSuccess(authRequestBuilder: AuthRequestBuilder?, loginType: LoginType, sessionId: String?) {
        val loading = LoadingIndicator().also { it.show() }
        presentActionQueue.onAction = LoginActionHandler(this, loginType)
        scope.launch {
            try {
                coroutineScope {
                    val api = TorlaNixApiClient.create(AfterLoginApi::class.java)
                    val member = async { api.getVipMemberData(appId) }
                    val favorites = async { favoriteList() }
                    val settings = async { api.getVIPMemberDisplaySettings(appId) }
                    val firstDownload = async { api.dispatchFirstDownloadPresent(appId) }
                    val registerPresent = async { api.getMemberPresentValidation(appId, "Register") }
                    val openCardPresent = async { api.getMemberPresentValidation(appId, "OpenCard") }
                    // The member's auth token is the web pages' login cookie "auth" (cookie.AuthCookieChecker) on the shop's domain.
                    (member.await().data?.get("AuthToken") as? String)?.let {
                        session.LoginLocaleHelper.setCookie(config.AppConfig.getWebHost(), "auth", it, app.shopconfig.AppConfig.getShopDomain())
                    }
                    AfterLoginDataHandler(loading, loginType, this@AfterLoginHelper).invoke(
                        member.await(), sessionId ?: "", favorites.await(), settings.await(), firstDownload.await(),
                        registerPresent.await(), openCardPresent.await(),
                        // No referral code waits for binding at login in this build.
                        RefereeInsert(null, null),
                    )
                }
            } catch (t: Throwable) {
                LoginErrorHandler(loading, loginType, this@AfterLoginHelper).invoke(t)
            }
            sendVipMemberHashInfoCoroutine(false)
        }
    }

    private suspend fun favoriteList(): QueryResponse<FavoriteListQuery.Data> = withContext(Dispatchers.IO) {
        QueryResponse(TorlaNixApiClient.graphQuery<FavoriteListQuery.Data>(
            FavoriteListQuery.OPERATION, FavoriteListQuery.QUERY, emptyMap(),
            object : TypeToken<FavoriteListQuery.Data>() {}.type,
        ))
    }

    /** Queues the present pop-up of [type] when the server gives the member that present. */
    fun showPresentDialog(type: PresentDialogType, present: MemberPresentValidation) {
        if (present.returnCode != "API0001" || present.data?.isPresent != true) return
        presentActionQueue.enqueue(Pair(type, PresentAction.MemberPresentAction(present) {
            MemberPresentDialog.showMemberPresentDialog(context, it.data?.title, it.data?.message, true, DismissPresentDialogAction(this))
        }))
    }

    /** The referee binding's result pop-up; closing it moves the queue on. */
    fun showEmployeeReferralCodeBindingResult(wrapper: PresentWrapper) {
        val result = wrapper as RefereeBindingResult
        val message = if (result.isSuccess) {
            context.getString(R.string.referee_binding_succeed_title)
        } else {
            context.getString(R.string.employee_referral_code_member_already_bounded, result.locationName, result.name)
        }
        MemberPresentDialog.showMemberPresentDialog(context, null, message, false, DismissLoginDialogAction(this))
    }

    /** Ends the login after a screen's own closing dialog (SMS login: coupon binding result). */
    fun finishActivityWithResult(loginType: LoginType, couponId: Any?) = finishLogin(loginType)

    /** Ends the login after a screen's message. */
    fun finishActivityProcess(loginType: LoginType, couponId: Any?) = finishLogin(loginType)

    private fun finishLogin(loginType: LoginType) {
        AuthTokenHolder.getInstance().callback?.onLoginFinished(loginType.isRegisterFlow())
    }
}
