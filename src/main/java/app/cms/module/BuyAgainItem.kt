package app.cms.module

import cms.ProductItem
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo
import com.torlanix.data.model.cms.model.data.CmsTitle

/**
 * The product group module's row with type 18: the group's products in one horizontal list.
 */
class BuyAgainItem(
    val cmsTitle: CmsTitle,
    val productList: List<ProductItem>?,
    val cmsSpaceInfo: CmsSpaceInfo?,
) : CmsModuleItem {
    override val data: Any?
        get() = productList
    override val moduleKey: String? = null
    override val type: Int
        get() = 18
}
