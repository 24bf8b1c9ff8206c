package cmsitem

import app.cms.module.CmsModuleItem
import com.torlanix.data.model.cms.model.data.CmsHeaderB

/**
 * Header B row with type 5: a full-width turning banner; headers carry no module key.
 */
class HeaderBItem(override val data: CmsHeaderB) : CmsModuleItem {
    override val moduleKey: String? = null
    override val type: Int
        get() = 5
}
