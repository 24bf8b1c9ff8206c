package cmsitem

import app.cms.module.CmsModuleItem
import com.torlanix.data.model.cms.model.data.CmsBanner

/**
 * Banner slider row with type 0: the banner's images turn in a looping pager; banners carry no
 * module key.
 */
class CmsBannerSliderData(val banner: CmsBanner) : CmsModuleItem {
    override val data: Any?
        get() = banner
    override val moduleKey: String? = null
    override val type: Int
        get() = 0
}
