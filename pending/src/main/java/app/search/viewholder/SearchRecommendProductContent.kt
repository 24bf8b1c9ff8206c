/*
 * Renders the search page's recommended-product section as a composable lambda. It passes the
 * state's visibility, products, title, more label and event handler to RecommendProductLayout,
 * using carousel style and fixed numeric settings.
 */
package app.search.viewholder

import androidx.compose.runtime.Composable
import layoutstyle.LayoutStyle
import recommend.ui.RecommendCustomUiSetting
import recommend.ui.RecommendProductLayout
import searchitem.SearchPageRecommendProductState

class SearchRecommendProductContent(val state: SearchPageRecommendProductState) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        with(state) {
            val data = recommendData
            RecommendProductLayout(isVisible, data.products,
                    RecommendCustomUiSetting(data.title, 16, null, 16, 0, null,
                            RecommendCustomUiSetting.ItemStyle(data.moreLabel, true)),
                    recommendData.eventHandler, LayoutStyle.Carousel)
        }
    }
}
