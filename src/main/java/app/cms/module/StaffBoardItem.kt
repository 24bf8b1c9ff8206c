/*
 * Wraps a staff board payload and its module key as an item of view type 14.
 */
package app.cms.module

import com.torlanix.data.model.cms.model.data.CmsStaffBoard

class StaffBoardItem(
    override val data: CmsStaffBoard,
    override val moduleKey: String?,
) : CmsModuleItem {
    override val type: Int
        get() = 14
}
