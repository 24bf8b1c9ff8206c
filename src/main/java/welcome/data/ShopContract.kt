package welcome.data

/**
 * 品牌合約狀態
 * */
data class ShopContract (
        val locationMember: Boolean = false,
        val memberModule: Boolean = false
)
