package recommend.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import app.cart.viewmodel.ProductItem
import app.callbacks.R
import cms.R.color as ColorRes
import com.torlanix.data.model.recommendprodcut.RecommendProductTrackingInfo
import composeui.dpToSp
import viewcollection.rememberViewCollection
import style.LayoutStyle

@Composable
fun RecommendProductLayout(
    isLoading: Boolean,
    products: List<ProductItem> = listOf(),
    setting: RecommendCustomUISetting = RecommendCustomUISetting(),
    info: RecommendProductTrackingInfo = RecommendProductTrackingInfo(),
    viewType: LayoutStyle,
    owner: ViewModelStoreOwner? = null,
) {
    // Obtained before the layout branches; only the carousel branch receives it.
    val viewCollection = rememberViewCollection()
    // The setting's background value is converted with toInt() into a packed ARGB color, so
    // 0xFF000000 becomes opaque black; a null value falls back to the white resource.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(setting.backgroundColor?.let { Color(it.toInt()) } ?: colorResource(id = R.color.white)),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
        ) {
            // The padding order is start, top, end, bottom, and titleMarginStart fills both sides,
            // so titleMarginStart=16 and titleMarginTop=12 give 16, 12, 16 and 6 dp.
            Box(
                modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(setting.titleMarginStart.dp, setting.titleMarginTop.dp, setting.titleMarginStart.dp, 6.dp),
            ) {
                Text(
                    text = setting.title,
                    modifier = Modifier
                        .align(alignment = Alignment.BottomStart),
                    color = colorResource(id = ColorRes.cms_color_black),
                    fontSize = dpToSp(15.dp),
                    fontWeight = setting.titleFontWeight,
                    maxLines = 1,
                )

                if (!isLoading && setting.copyRight.wording.isNotEmpty() && setting.copyRight.showOnTop) {
                    Text(
                        text = setting.copyRight.wording,
                        modifier = Modifier
                            .align(alignment = Alignment.BottomEnd),
                        color = colorResource(id = ColorRes.cms_color_black_20),
                        fontSize = dpToSp(12.dp),
                        maxLines = 1,
                    )
                }
            }
            // Any LayoutStyle other than Carousel or Grid draws nothing below the title row.
            when (viewType) {
                LayoutStyle.Carousel -> {
                    if (isLoading) {
                        RecommendProductCarouselLoading()
                    } else {
                        RecommendProductCarousel(
                            products,
                            setting,
                            info,
                            viewCollection,
                            owner,
                        )
                    }
                }

                LayoutStyle.Grid -> {
                    if (isLoading) {
                        RecommendProductGridLoading()
                    } else {
                        // Unlike the carousel, the grid is not given the view collection.
                        RecommendProductGrid(products, setting, info, owner)
                    }
                }

                else -> {}
            }
        }
    }
}
