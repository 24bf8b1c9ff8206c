package app.category.viewholder

import android.graphics.Color
import androidx.compose.runtime.Composable
import app.category.model.RecommendAUiState
import style.LayoutStyle
import app.recommend.model.RecommendationResult
import recommend.ui.RecommendCustomUISetting as RecommendCustomUiSetting
import recommend.ui.RecommendProductLayout

class RecommendACarouselLambda(val uiState: RecommendAUiState, val viewData: RecommendationResult) {
    @Composable
    operator fun invoke() {
        RecommendProductLayout(
            isLoading = uiState.isLoading,
            products = viewData.products,
            setting = RecommendCustomUiSetting(
                viewData.title,
                8,
                itemBorderMargin = 8,
                backgroundColor = Color.parseColor("#F8F8F8"),
                copyRight = RecommendCustomUiSetting.CopyRight(viewData.copyRight, true)
            ),
            info = viewData.trackingInfo,
            viewType = LayoutStyle.Carousel
        )
    }
}
