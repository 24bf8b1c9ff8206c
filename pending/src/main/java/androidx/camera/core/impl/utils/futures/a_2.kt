/*
 * Serves two unrelated callbacks through one wrapped object a. As a layout-mode listener, it
 * treats a as a SearchResultFragment and rebuilds the result list's item decoration, column span,
 * banner mode and saved view mode for the new layout. As a future resolver, it treats a as a
 * ListenableFuture and passes it with the completer to a static helper. An instance can serve only
 * the role that matches what a holds, because the other method's cast would fail.
 */
package androidx.camera.core.impl.utils.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import banner.BannerModes
import com.google.common.util.concurrent.ListenableFuture
import com.torlanix.category.newcategory.RadioBannerV2.LayoutModeListener
import com.torlanix.search.result.SearchResultFragment
import app.recommend.decoration.RecommendItemDecoration
import telremex.LayoutType
import listing.ListLayout.ViewMode

class a_2(val a: Any) : CallbackToFutureAdapter.Resolver<Any>, LayoutModeListener {

    override fun onLayoutModeChanged(layoutType: LayoutType) {
        val fragment = a as SearchResultFragment
        val recommendRecyclerViewItemDecoration = fragment.itemDecoration
        // When no decoration is installed yet, nothing changes: the list, banner mode and saved
        // view mode keep their old values.
        if (recommendRecyclerViewItemDecoration != null) {
            fragment.getRecyclerView().removeItemDecoration(recommendRecyclerViewItemDecoration)
            fragment.getRecyclerView().invalidateItemDecorations()

            val newDecoration = RecommendItemDecoration()
            val viewMode: ViewMode
            // LARGE uses one column, GRID uses two, and any other type, LIST included, is handled
            // as a one-column list.
            when (layoutType) {
                LayoutType.LARGE -> {
                    fragment.setupItemDecoration(newDecoration, layoutType)
                    fragment.getRecyclerView().addItemDecoration(newDecoration)
                    fragment.getRecyclerView().setViewSpan(1)
                    fragment.bannerMode = BannerModes.LARGE
                    viewMode = ViewMode.LARGE
                }
                LayoutType.GRID -> {
                    fragment.setupItemDecoration(newDecoration, layoutType)
                    fragment.getRecyclerView().addItemDecoration(newDecoration)
                    fragment.getRecyclerView().setViewSpan(2)
                    fragment.bannerMode = BannerModes.GRID
                    viewMode = ViewMode.GRID
                }
                else -> {
                    fragment.setupItemDecoration(newDecoration, layoutType)
                    fragment.getRecyclerView().addItemDecoration(newDecoration)
                    fragment.getRecyclerView().setViewSpan(1)
                    fragment.bannerMode = BannerModes.LIST
                    viewMode = ViewMode.LIST
                }
            }

            fragment.itemDecoration = newDecoration
            fragment.getLayoutModeHelper().saveViewMode(viewMode)
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any? {
        return Futures.a(a as ListenableFuture<Any>, completer)
    }
}
