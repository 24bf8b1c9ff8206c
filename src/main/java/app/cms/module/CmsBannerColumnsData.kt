package app.cms.module

import com.torlanix.data.model.cms.model.data.CmsBanner

/**
 * Banner grid module row with type 23; banners carry no module key.
 */
class CmsBannerColumnsData(val banner: CmsBanner) : CmsModuleItem {
    override val data: Any?
        get() = banner
    override val moduleKey: String? = null
    override val type: Int
        get() = 23
}
