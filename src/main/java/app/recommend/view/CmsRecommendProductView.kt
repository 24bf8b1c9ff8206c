package app.recommend.view

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cart.viewmodel.ProductItem
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo
import com.torlanix.data.model.cms.model.data.CmsTitle
import com.torlanix.data.model.recommendprodcut.RecommendProductTrackingInfo
import recommend.ui.RecommendCustomUISetting
import recommend.ui.RecommendProductGrid
import recommend.ui.RecommendProductGridLoading
import style.LayoutStyle

@Composable
@Suppress("UnusedParameter")
fun CmsRecommendProductView(
        isLoading: Boolean,
        products: List<ProductItem> = listOf(),
        copyrightNotice: String,
        itemBorderMargin: Int = 2,
        columnCount: Int = 2,
        cmsSpaceInfo: CmsSpaceInfo,
        cmsTitle: CmsTitle,
        info: RecommendProductTrackingInfo = RecommendProductTrackingInfo(),
        viewType: LayoutStyle,
    ) {
    // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
    // backgroundColor must be a valid colour string such as "#RRGGBB"; it is parsed again for each
    // grid setting.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(androidx.compose.ui.graphics.Color(Color.parseColor(cmsSpaceInfo.backgroundColor)))
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // 有 Header 時上方留 5dp，否則使用 paddingTop，預設 5dp
            val topPadding = if (cmsTitle.isTurnOn) {
                5.dp
            } else {
                (cmsSpaceInfo.paddingTop?.toFloat() ?: 5f).dp
            }
            // With the title turned on, the top is a fixed 5dp and paddingTop is ignored;
            // otherwise a paddingTop of 12 gives 12dp and a null one gives 5dp.
            Spacer(modifier = Modifier.height(topPadding))
            if (viewType == LayoutStyle.Grid) {
                if (isLoading) {
                    // itemBorderMargin and columnCount only reach this placeholder; the loaded
                    // grid below does not receive them.
                    RecommendProductGridLoading(
                        itemBorderMargin,
                        columnCount,
                        setting = RecommendCustomUISetting(
                            backgroundColor = Color.parseColor(cmsSpaceInfo.backgroundColor),
                            copyRight = RecommendCustomUISetting.CopyRight(
                                wording = copyrightNotice,
                                showOnTop = false
                            )
                        )
                    )
                }else {
                    // The products list goes through as given, so an empty list reaches the grid
                    // unchanged.
                    RecommendProductGrid(
                        products = products,
                        uiSetting = RecommendCustomUISetting(
                            backgroundColor = Color.parseColor(cmsSpaceInfo.backgroundColor),
                            copyRight = RecommendCustomUISetting.CopyRight(
                                wording = copyrightNotice,
                                showOnTop = false
                            )
                        ),
                        trackingInfo = info,
                    )
                }
            }
            // Unlike the top, the bottom padding ignores the title setting and falls back to 5dp
            // when paddingBottom is null.
            val bottomPadding = (cmsSpaceInfo.paddingBottom?.toFloat() ?: 5f).dp
            Spacer(modifier = Modifier.height(bottomPadding))
        }
    }
}
