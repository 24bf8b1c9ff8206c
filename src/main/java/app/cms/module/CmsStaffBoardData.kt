package app.cms.module

import com.torlanix.data.model.cms.model.data.CmsStaffBoard

/**
 * Footer row (type 15) under a staff board module: the board's footer text and space info, and the
 * brand its link opens.
 */
class CmsStaffBoardData(
    val item: CmsStaffBoard,
) : CmsModuleItem {
    override val data: Any?
        get() = item
    override val moduleKey: String?
        get() = item.moduleKey
    override val type: Int
        get() = 15
}
