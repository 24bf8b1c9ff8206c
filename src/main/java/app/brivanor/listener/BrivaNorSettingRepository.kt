/*
 * Wraps two promotion web service reads keyed by AppConfig's shop id, and carries the register
 * info that the settings view model copies into its state.
 */
package app.brivanor.listener

import android.content.Context
import api.coroutines.PromotionApi
import app.callbacks.LoginConfig
import app.device.AppUtils
import app.routing.extras.RegisterMustFillPageInfo
import app.shopconfig.AppConfig
import com.torlanix.data.model.brivanor.PresentStatus
import com.torlanix.data.model.brivanor.VipMemberData

/** The member settings' server calls. */
class BrivaNorSettingRepository(val context: Context, val registerInfo: RegisterMustFillPageInfo?) {
    val loginConfig = LoginConfig()

    /**
     * Returns null when the response carries no body.
     */
    suspend fun getVipInfo(): VipMemberData? =
        PromotionApi.webApiService.getVipInfo(AppConfig.getShopId(), false).body()

    /**
     * A missing body becomes a default PresentStatus instead of null.
     */
    suspend fun checkPresentStatus(): PresentStatus =
        PromotionApi.webApiService.getOpenCardPresentStatus(AppConfig.getShopId(), AppUtils.getAppVersionName()).body() ?: PresentStatus()
}
