/*
 * Builds share parameters from the repository's header and asks the view to share them under a
 * string resource chosen by the fragment's sale-page type.
 */
package infomodule.detail

import app.salepage.type.SalePageType
import com.torlanix.module.infomodule.ui.detail.InfoModuleDetailFragmentV2
import res.StringResources
import share.Shareable.ShareParams
import listener.ShareClickListener

class InfoModuleShareListener(private val fragment: InfoModuleDetailFragmentV2) : ShareClickListener {
    override fun onShareClick() {
        val infoModuleType = fragment.infoType
        // Returns silently when the fragment has no presenter or the repository has no header.
        val presenter = fragment.presenter ?: return
        val repo = presenter.repository
        val headerItem = repo.header ?: return
        // A null header title becomes an empty string in the share parameters.
        val title = headerItem.title ?: ""
        val shareParams = ShareParams().apply {
            imageUrl = headerItem.imageUrl
            this.title = title
            sourceId = headerItem.sourceId
        }
        val view = presenter.view
        // Any other type, including null, shares nothing.
        when (infoModuleType) {
            SalePageType.Article -> view?.shareInfoModule(StringResources.ga_category_share_infomodule_article, headerItem.sourceId, shareParams)
            SalePageType.Album -> view?.shareInfoModule(StringResources.ga_category_share_infomodule_album, headerItem.sourceId, shareParams)
            SalePageType.Video -> view?.shareInfoModule(StringResources.ga_category_share_infomodule_video, headerItem.sourceId, shareParams)
            else -> {
            }
        }
    }
}
