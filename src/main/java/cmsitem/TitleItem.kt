package cmsitem

import app.cms.module.CmsModuleItem
import com.torlanix.data.model.cms.model.data.CmsTitle

/**
 * Title row of a module whose title is switched on and not built in, with type 7.
 */
class TitleItem(override val data: CmsTitle, override val moduleKey: String?) : CmsModuleItem {
    override val type: Int
        get() = 7
}
