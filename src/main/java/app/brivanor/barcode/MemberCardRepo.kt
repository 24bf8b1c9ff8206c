/*
 * Fetches VIP info for the current shop, passing whether location membership is enabled, and hands
 * its member card to both setMemberCard and saveMemberCard; a missing body or card passes null to
 * both.
 */
package app.brivanor.barcode

import app.shopconfig.AppConfig
import shopmodule.ModuleType
import app.prefs.ContextPrefs
import api.coroutines.PromotionApi

class MemberCardRepo(val memberHelper: ContextPrefs) {
    suspend fun fetchBarCodeValue() {
        val info = PromotionApi.webApiService.getVipInfo(AppConfig.getShopId(), AppConfig.isModuleEnabled(ModuleType.LocationMember)).body()
        val vipShopMemberCard = info?.datum?.vipShopMemberCard
        memberHelper.setMemberCard(vipShopMemberCard)
        memberHelper.saveMemberCard(vipShopMemberCard)
    }
}
