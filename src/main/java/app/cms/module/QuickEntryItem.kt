/*
 * Wraps a quick entry module as an item of view type 16 with no module key.
 */
package app.cms.module

import com.torlanix.data.model.cms.model.data.CmsQuickEntryModule

class QuickEntryItem(override val data: CmsQuickEntryModule) : CmsModuleItem {
    override val moduleKey = null
    override val type: Int
        get() = 16
}
