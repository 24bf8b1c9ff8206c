/*
 * Resolves a custom item's children and publishes them with the id. It tries
 * SidebarCache.childrenCache, keyed by the id as a string, first, then the repository, then falls
 * back to an empty list.
 */
package app.navigation.multilayer

import app.navigation.layer.CustomItemContent
import app.navigation.layer.ItemLayer
import app.rx.ErrorHandler
import app.sidebar.SidebarCache

internal suspend fun MultiLayerContentViewModel.setCustomItem(item: ItemLayer, showToast: Boolean) {
    try {
        // Any other ItemLayer kind fails this cast and ends in the catch below.
        val id = (item as ItemLayer.CustomItemLayer).value
        val sidebarItem = SidebarCache.childrenCache[id.toString()] ?: repository.getChildren(id) ?: emptyList()
        customItemLiveData.value = CustomItemContent(id, sidebarItem)
    } catch (e: Throwable) {
        if (showToast) ErrorHandler.handleError(e)
    }
}
