/*
 * Loads one sale-page detail through the presenter's repository, picking the fetch by type, then
 * pushes the lists to the attached view and toggles its basket layout. Any failure, including a
 * null or unsupported type, ends in the view's error display.
 */
package infomodule.detail

import app.rx.ErrorHandler
import app.salepage.type.SalePageType

suspend fun InfoModuleDetailPresenter.fetchDataByType(type: SalePageType?, sourceId: Int, reportError: Boolean = true) {
    try {
        val detailData = when (type) {
            SalePageType.Article -> this.repository.fetchArticleDetail(sourceId)
            SalePageType.Album -> this.repository.fetchAlbumDetail(sourceId)
            SalePageType.Video -> this.repository.fetchVideoDetail(sourceId)
            else -> throw TypeCastException("wrong target type")
        }
        val allItems = detailData.allList
        val imageItems = detailData.basketItemList
        // Only Article and Video show the basket; Album hides it.
        if(type == SalePageType.Article || type == SalePageType.Video) {
            this.view?.showBasketLayout()
        } else {
            this.view?.hideBasketLayout()
        }
        this.view?.showItemLists(allItems, imageItems)

        this.view?.showBasketItems(imageItems)
    } catch (t: Throwable) {
        // With reportError false the error is still shown, but ErrorHandler is skipped.
        if(reportError) ErrorHandler.handleError(t)
        this.view?.showError(t.message)
    }
}
