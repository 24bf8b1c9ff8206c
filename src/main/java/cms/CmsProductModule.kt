package cms

import com.torlanix.data.model.cms.model.data.CmsProductCardEdge
import com.torlanix.data.model.cms.model.data.CmsProductInfo
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo
import com.torlanix.data.model.cms.model.data.CmsTitle
import com.torlanix.data.model.recommendprodcut.RecommendProductTrackingInfo
import app.cart.viewmodel.ProductCardItem

/**
 * JvmOverloads lets Java callers use this constructor, though no parameter has a default.
 */
class CmsProductModule @JvmOverloads constructor(val productInfo: CmsProductInfo?,
                                                 val title: CmsTitle,
                                                 val product: List<ProductCardItem>,
                                                 val moduleKey: String,
                                                 val cmsSpaceInfo: CmsSpaceInfo,
                                                 val tracking: RecommendProductTrackingInfo,
                                                 val copyRight: String,
                                                 val enabled: Boolean) {


    constructor(edge: CmsProductCardEdge,
                title: CmsTitle,
                products: List<ProductCardItem>,
                moduleKey: String,
                spaceInfo: CmsSpaceInfo
    ) : this(null, title, products, moduleKey, spaceInfo, RecommendProductTrackingInfo(), "", true)
}
