/*
 * Pairs a ShopInformation with its multi-language summary text as one emitted value.
 */
package shopinformation

import com.torlanix.data.model.shopintroduction.ShopInformation

data class MultiLangShopInfo(
    val info: ShopInformation,
    val multiLangShopSummary: String
)
