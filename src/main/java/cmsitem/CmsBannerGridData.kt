package cmsitem

import app.cms.module.CmsModuleItem
import com.torlanix.data.model.cms.model.data.CmsBanner

/**
 * Banner module row with type 2 (one image across the row); banners carry no module key.
 */
class CmsBannerGridData(val banner: CmsBanner) : CmsModuleItem {
    override val data: Any?
        get() = banner
    override val moduleKey: String? = null
    override val type: Int
        get() = 2
}
