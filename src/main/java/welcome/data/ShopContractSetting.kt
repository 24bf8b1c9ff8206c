package welcome.data

/**
 * 品牌合約設定
 * */
data class ShopContractSetting(
        val isCrmEnable: Boolean = false
)
