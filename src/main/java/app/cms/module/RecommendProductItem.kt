/*
 * Carries one optional product with its position, span count, title, spacing, optional tracking
 * info and space flag as a module item of view type 6.
 */
package app.cms.module

import app.cart.viewmodel.ProductItem

import com.torlanix.data.model.cms.model.data.CmsSpaceInfo
import com.torlanix.data.model.cms.model.data.CmsTitle
import com.torlanix.data.model.recommendprodcut.RecommendProductTrackingInfo

class RecommendProductItem(
    override val data: ProductItem?,
    override val moduleKey: String?,
    val spanCount: Int,
    val position: Int,
    val cmsSpaceInfo: CmsSpaceInfo,
    val cmsTitle: CmsTitle,
    val trackingInfo: RecommendProductTrackingInfo?,
    val showSpace: Boolean,
) : CmsModuleItem {
    override val type: Int
        get() = 6
}
