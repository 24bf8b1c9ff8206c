/*
 * Shows the recommended-products carousel. It reads visibility and recommendation data from the
 * wrapped layout state on each composition and passes them to RecommendProductLayout in carousel
 * style, together with fixed spacing and background settings.
 */
package app.category.ui

import android.graphics.Color
import androidx.compose.runtime.Composable
import categorylayout.LayoutWrapper
import recommend.ui.RecommendCustomUiSetting
import recommend.ui.RecommendProductLayout
import style.LayoutStyle

class RecommendCarouselContent(private val state: LayoutWrapper) {

    @Composable operator fun invoke() {
        val visible = this.state.isVisible
        val data = this.state.recommendData
        RecommendProductLayout(
            visible = visible,
            products = data.products,
            customUiSetting = RecommendCustomUiSetting(
                data.title,
                8,
                null,
                8,
                0,
                Color.parseColor("#F8F8F8"),
                RecommendCustomUiSetting.CopyRight(
                    text = this.state.recommendData.copyRightText, // copyRightText
                    visible = true,
                ),
                42,
            ),
            recommendIntent = this.state.recommendData.recommendIntent,
            style = LayoutStyle.Carousel,
        )
    }
}
