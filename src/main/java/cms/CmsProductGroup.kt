/*
 * Holds a CMS title, its space info and the product items shown under it as one read-only group.
 */
package cms

import com.torlanix.data.model.cms.model.data.CmsSpaceInfo
import com.torlanix.data.model.cms.model.data.CmsTitle

class CmsProductGroup(val title: CmsTitle,
                      val products: List<ProductItem>,
                      moduleKey: String,
                      val cmsSpaceInfo: CmsSpaceInfo)
