package app.cms.module

import com.torlanix.data.model.cms.model.data.CmsBanner

/**
 * Two-column banner module row with type 12; banners carry no module key.
 */
class CmsBannerData(val banner: CmsBanner) : CmsModuleItem {
    override val data: Any?
        get() = banner
    override val moduleKey: String? = null
    override val type: Int
        get() = 12
}
