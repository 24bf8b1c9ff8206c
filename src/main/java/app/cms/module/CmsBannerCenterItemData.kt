package app.cms.module

import com.torlanix.data.model.cms.model.data.CmsBanner

/**
 * Centered banner module (a two-by-two image block) row with type 4; banners carry no module key.
 */
class CmsBannerCenterItemData(val banner: CmsBanner) : CmsModuleItem {
    override val data: Any?
        get() = banner
    override val moduleKey: String? = null
    override val type: Int
        get() = 4
}
