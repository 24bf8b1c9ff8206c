package cms.viewholder

import cmsitem.TitleItem
import com.torlanix.cms.views.CmsTitleView

/**
 * Row that shows a module's title (a TitleItem) in a CmsTitleView.
 */
class CmsTitleViewHolder(private val titleView: CmsTitleView) : CmsViewHolder(titleView) {
    override fun bind(data: Any?) {
        titleView.setupCmsTitle((data as TitleItem).data)
    }
}
