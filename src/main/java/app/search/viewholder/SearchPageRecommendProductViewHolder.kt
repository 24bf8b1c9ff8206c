/*
 * View holder for the search page's recommended-product row, adding nothing to its base.
 */
package app.search.viewholder

import android.view.View
import searchitem.SearchPageRecommendProductState

class SearchPageRecommendProductViewHolder(view: View):
        BaseItemViewHolder<SearchPageRecommendProductState>(view)
