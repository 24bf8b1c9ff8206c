package app.cms.module

import com.torlanix.data.model.cms.model.data.CmsSpaceInfo
import com.torlanix.data.model.cms.model.data.CmsTitle

/**
 * Text module row with type 9: the rich-text [detail] and its title state; it has no module key.
 */
class CmsTextModuleData(
    val detail: String,
    val itemState: CmsTitle,
    val spaceInfo: CmsSpaceInfo,
    /** How the text lines up: "center", "right", or the start for anything else. */
    val align: String? = null
) : CmsModuleItem {
    override val data: Any?
        get() = detail
    override val moduleKey: String? = null
    override val type: Int
        get() = 9
}
