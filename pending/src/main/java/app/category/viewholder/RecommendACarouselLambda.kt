package app.category.viewholder

import android.graphics.Color
import androidx.compose.runtime.Composable
import app.category.model.RecommendAUiState
import app.recommend.layout.LayoutStyle
import recommend.model.RecommendationResult
import recommend.ui.RecommendCustomUiSetting
import recommend.ui.RecommendProductLayout

class RecommendACarouselLambda(val uiState: RecommendAUiState, val viewData: RecommendationResult) {
    @Composable
    operator fun invoke() {
        RecommendProductLayout(
            isLoading = uiState.isLoading,
            products = viewData.products,
            uiSetting = RecommendCustomUiSetting(
                viewData.title,
                8,
                null,
                8,
                0,
                Color.parseColor("#F8F8F8"),
                RecommendCustomUiSetting.CopyRight(viewData.copyRightWording, true)
            ),
            trackProps = viewData.trackingInfo,
            layoutStyle = LayoutStyle.Carousel
        )
    }
}
