package cmsitem

import app.cms.module.CmsModuleItem
import com.torlanix.data.model.cms.model.data.CmsHeaderA

/**
 * Header A row with type 1: a turning banner with two fixed images beside it; headers carry no
 * module key.
 */
class HeaderAItem(override val data: CmsHeaderA) : CmsModuleItem {
    override val moduleKey: String? = null
    override val type: Int
        get() = 1
}
