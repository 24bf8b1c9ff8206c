package loginpresenter

import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.rx.CompositeDisposableHelper
import app.shopconfig.AppConfig
import com.torlanix.nineyirouter.routeargs.argsgen.LoginRegisterFragmentArgs
import com.torlanix.views.OptionsCheckGroup
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import login.afterlogin.AfterLoginHelper
import login.model.LoginType
import loginchecksum.SmsLoginApi
import loginview.LoginRegisterMvpView

/**
 * The register page's presenter: sends the new member's phone, password and opt-ins; the server
 * adds the member, who is then logged in through AfterLoginHelper. A refused password is shown on
 * the input, any other refusal in a dialog.
 */
class LoginRegisterPresenter(
    val activity: FragmentActivity,
    val versionCode: Int,
    val versionName: String,
    val view: LoginRegisterMvpView,
    val disposables: CompositeDisposableHelper,
) {
    /** Every call of this presenter runs under this job; the page cancels it when destroyed. */
    val job = Job()
    val scope = CoroutineScope(Dispatchers.Main + job)

    /** The page's context (LoginClickListener). */
    val context: android.content.Context get() = activity

    fun register(args: LoginRegisterFragmentArgs, password: String, options: OptionsCheckGroup?) {
        view.showLoading()
        scope.launch {
            submit(
                    mapOf(
                        "shopId" to AppConfig.getShopId(),
                        "countryCode" to args.countryCode,
                        "countryProfileId" to args.countryProfileId,
                        "cellPhone" to args.phoneNumber,
                        "password" to password,
                        "isNotifySms" to (options?.isNotifyChecked ?: false),
                        "isNotifyEmail" to (options?.isNotifyEmailChecked ?: false),
                        "isInterested" to (options?.isInterestedChecked ?: false),
                        "version" to versionName,
                    )
            )
        }
    }

    /** Sends the registration [fields]; the server's answer logs the member in or is shown (register, app.register.loginTask). */
    suspend fun submit(fields: Map<String, Any?>) {
            try {
                val result = SmsLoginApi.service().registerMember(fields)
                when (result.ReturnCode) {
                    API_REGISTERED -> {
                        view.hideLoading()
                        AfterLoginHelper(activity, AppConfig.getShopId(), disposables).onLoginSuccess(null, LoginType.TorlaNixRegister, null)
                    }
                    API_PASSWORD_REFUSED -> {
                        view.hideLoading()
                        view.showPasswordErrorDialog(result.Message)
                    }
                    else -> {
                        view.hideLoading()
                        view.showMessageDialog(result.Message)
                    }
                }
            } catch (t: Throwable) {
                if (t is CancellationException) throw t
                Log.w(TAG, "register member", t)
                view.hideLoading()
                view.showMessageDialog(t.message ?: "")
            }
    }

    private companion object {
        const val TAG = "LoginRegisterPresenter"
        const val API_REGISTERED = "API3201"
        const val API_PASSWORD_REFUSED = "API3202"
    }
}
