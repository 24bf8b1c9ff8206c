/*
 * Wraps article detail data and an optional title as an info module item with view type 2.
 */
package app.infomodule.detail

import com.torlanix.data.model.infomodule.articledetailv2.InfoModuleArticleDetailData

class ArticleDetailItem(
    val mArticleDetailData: InfoModuleArticleDetailData,
    val articleTitle: String?
) : InfoModuleItem {

    override fun viewType(): Int {
        return 2
    }
}
