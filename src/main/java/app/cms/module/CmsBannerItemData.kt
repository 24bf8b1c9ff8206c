package app.cms.module

import com.torlanix.data.model.cms.model.data.CmsBanner

/**
 * Banner module A (one image per row) row with type 3; banners carry no module key.
 */
class CmsBannerItemData(val banner: CmsBanner) : CmsModuleItem {
    override val data: Any?
        get() = banner
    override val moduleKey: String? = null
    override val type: Int
        get() = 3
}
