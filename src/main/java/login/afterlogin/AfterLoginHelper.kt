package login.afterlogin

import android.app.Activity
import android.content.Context
import app.auth.request.AuthRequestBuilder
import app.rx.CompositeDisposableHelper
import com.torlanix.retrofit.TorlaNixApiClient
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import login.model.LoginType
import loginevents.AuthTokenHolder

/**
 * The step after a successful login, shared by every login screen: reads the member's data (the
 * app keeps it and marks the member logged in, see od.LoginCallbacks.onMemberDataLoaded), then
 * reports the login finished, which closes the login activity.
 */
class AfterLoginHelper @JvmOverloads constructor(
    activity: Activity,
    val appId: Int = app.shopconfig.AppConfig.getShopId(),
    val disposables: CompositeDisposableHelper = CompositeDisposableHelper(),
) {
    val context: Context = activity
    private val scope = MainScope()

    /** The one login-success entry: every login kind (password, SMS, LINE, shop account) ends here. */
    fun onLoginSuccess(authRequestBuilder: AuthRequestBuilder?, loginType: LoginType, sessionId: String?) {
        scope.launch {
            try {
                val memberData = TorlaNixApiClient.create(AfterLoginApi::class.java).getVipMemberData(appId)
                AuthTokenHolder.getInstance().callback?.onMemberDataLoaded(memberData)
            } catch (t: Throwable) {
                app.util.AppLogger.getInstance().recordException(Exception("Call api failed after login successfully", t))
            }
            finishLogin(loginType)
        }
    }

    /** Ends the login after a screen's own closing dialog (SMS login: coupon binding result). */
    fun finishActivityWithResult(loginType: LoginType, couponId: Any?) = finishLogin(loginType)

    /** Ends the login after a screen's message. */
    fun finishActivityProcess(loginType: LoginType, couponId: Any?) = finishLogin(loginType)

    private fun finishLogin(loginType: LoginType) {
        AuthTokenHolder.getInstance().callback?.onLoginFinished(loginType.isRegisterFlow())
    }
}
