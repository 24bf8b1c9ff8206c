/*
 * fetchDataByType calls the list, basket and error methods, and InfoModuleShareListener calls
 * shareInfoModule.
 */
package infomodule.detail

import androidx.annotation.StringRes
import share.Shareable.ShareParams
import app.infomodule.detail.InfoModuleItem as InfoModuleDetailDataItem

interface InfoModuleDetailView {
    fun showItemLists(allList: List<InfoModuleDetailDataItem>, basketItemList: List<InfoModuleDetailDataItem>)
    fun showError(errorMsg: String?)
    fun shareInfoModule(@StringRes titleResId : Int, sourceId : Int , shareParams : ShareParams)
    fun hideBasketLayout()
    fun showBasketLayout()
    fun showBasketItems(basketList: List<InfoModuleDetailDataItem>)
}
