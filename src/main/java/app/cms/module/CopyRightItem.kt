package app.cms.module

import com.torlanix.data.model.cms.model.data.CmsSpaceInfo

class CopyRightItem(
    val copyRight: String,
    override val moduleKey: String?,
    val cmsSpaceInfo: CmsSpaceInfo,
) : CmsModuleItem {
    override val data: Any = copyRight
    override val type: Int
        get() = 25
}
