/*
 * Wraps a CMS activity payload and its title as a module item. The module key comes from the
 * payload, and the view type is fixed at 11.
 */
package app.cms.module

import com.torlanix.data.model.cms.model.data.CmsActivityB
import com.torlanix.data.model.cms.model.data.CmsTitle

class ActivityItem(val cmsTitle: CmsTitle, override val data: CmsActivityB) : CmsModuleItem {
    override val moduleKey: String?
        get() = data.moduleKey
    override val type: Int
        get() = 11

    /** The module's data under the name cms.views.CmsPromotionClickListener reads. */
    val activity: CmsActivityB
        get() = data
}
