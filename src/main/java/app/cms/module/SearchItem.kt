/*
 * Wraps a search module as an item of view type 17 with no module key.
 */
package app.cms.module

import com.torlanix.data.model.cms.model.data.CmsSearchModule

class SearchItem(override val data: CmsSearchModule) : CmsModuleItem {
    override val moduleKey = null
    override val type: Int
        get() = 17
}
