package welcome.data

import welcomepage.WelcomeData.CmsState
import welcomepage.WelcomeData.PromoteCodeSetting
import welcomepage.WelcomeData.ReferrerInfo
import welcomepage.WelcomeData.DisplayStoreListSetting
import welcomepage.WelcomeData.MemberCardLevelData

/**
 * WelcomeCompose需要用到資料
 * */
data class WelcomeComposeData (
        val shopContract: ShopContract?,
        val shopContractSetting: ShopContractSetting?,
        val shopStaticSetting: ShopStaticSetting?,
        val cmsState: CmsState?,
        val promoteCodeSetting: PromoteCodeSetting?,
        val referrerInfo: ReferrerInfo?,
        val displayStoreListSetting: DisplayStoreListSetting?,
        val memberCardLevelDataList: List<MemberCardLevelData>?,
        val homePageMemberCardModuleConfig: Map<String, Any>?
)
