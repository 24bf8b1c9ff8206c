package welcomepage

import android.content.Context
import app.shopconfig.SharedPreferencesFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import settings.AppSettings

/** Member and feature-switch helpers of the welcome page. */
class WelcomePageUseCase(context: Context) {

    val context: Context = context.applicationContext

    /** Stores whether the shop uses the new coupon center. */
    fun setNewCouponCenterFunctionSwitch(enabled: Boolean) {
        SharedPreferencesFactory(context).getDefaultPref().edit()
            .putBoolean(KEY_NEW_COUPON_CENTER, enabled).apply()
    }

    /** The signed-in member's id, 0 for a guest; read on [dispatcher]. */
    suspend fun getCurrentMemberId(dispatcher: CoroutineDispatcher): Long = withContext(dispatcher) { currentMemberId() }

    fun currentMemberId(): Long =
        context.getSharedPreferences(AppSettings.PREFS, Context.MODE_PRIVATE).getLong(KEY_MEMBER_ID, 0L)

    companion object {
        const val KEY_NEW_COUPON_CENTER = "com.torlanix.couponcenter.new.enabled"
        const val KEY_MEMBER_ID = "com.torlanix.login.session.memberId"
    }
}
