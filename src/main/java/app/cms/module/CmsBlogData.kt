package app.cms.module

import com.torlanix.data.model.cms.model.data.CmsBlogItem
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo
import com.torlanix.data.model.cms.model.data.CmsTitle

/**
 * One blog entry of a blog list module, with type 8. [itemCount] is the size of the module's whole
 * blog list, so the last entry can take the module's bottom padding.
 */
class CmsBlogData(
    val blogItem: CmsBlogItem,
    val itemState: CmsTitle,
    val spaceInfo: CmsSpaceInfo,
    val itemCount: Int,
    override val moduleKey: String?
) : CmsModuleItem {
    override val data: Any?
        get() = blogItem
    override val type: Int
        get() = 8
}
