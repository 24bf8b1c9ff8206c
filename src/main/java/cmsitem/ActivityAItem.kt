package cmsitem

import app.cms.module.CmsModuleItem
import com.torlanix.data.model.cms.model.data.CmsActivityDetail
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo

/**
 * Countdown row of an activity module with type 10: the activity [data], the module's spacing and
 * whether the module's title row is shown above it.
 */
class ActivityAItem(
    override val data: CmsActivityDetail,
    val cmsSpaceInfo: CmsSpaceInfo,
    val isTitleTurnOn: Boolean,
) : CmsModuleItem {
    override val moduleKey: String? = null
    override val type: Int
        get() = 10
}
