package app.cms.module

import app.cart.viewmodel.ProductItem

import com.torlanix.data.model.cms.model.data.CmsProductInfo
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo
import com.torlanix.data.model.cms.model.data.CmsTitle
import com.torlanix.data.model.recommendprodcut.RecommendProductTrackingInfo

class ProductListItem(
    data: ArrayList<ProductItem>,
    override val moduleKey: String?,
    val trackingInfo: RecommendProductTrackingInfo,
    val productInfo: CmsProductInfo?,
    val cmsSpaceInfo: CmsSpaceInfo,
    val cmsTitle: CmsTitle,
    val columnCount: Int,
    val copyRight: String,
    val showMore: Boolean,
) : CmsModuleItem {
    /**
     * The constructor's ArrayList is kept as the same object, exposed only through the read-only
     * List type.
     */
    override val data: List<ProductItem> = data
    override val type: Int
        get() = 24
}
