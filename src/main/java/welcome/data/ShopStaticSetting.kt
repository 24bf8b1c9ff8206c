package welcome.data

/**
 * 品牌靜態設定
 * */
data class ShopStaticSetting(
        val isThirdPartyBasedAuthEnabled: Boolean?,
        val isThirdPartyAppSSOEnabled: Boolean
)
