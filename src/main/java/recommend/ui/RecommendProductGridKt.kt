package recommend.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelStoreOwner
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.findViewTreeViewModelStoreOwner

import app.cart.viewmodel.ProductItem
import app.callbacks.IdRes2

import com.torlanix.data.model.recommendprodcut.RecommendProductTrackingInfo
import com.torlanix.productcard.view.ProductCardGridView

import composeui.dpToSp

import res.ColorRes

import productcard.BindableView

import tracking.RecommendProductTracker

@OptIn(ExperimentalLayoutApi::class)
@Composable
public fun RecommendProductGrid(
    products: List<ProductItem>,
    uiSetting: RecommendCustomUISetting,
    trackingInfo: RecommendProductTrackingInfo,
    viewModelStoreOwner: ViewModelStoreOwner? = null
) {

    val lifecycleOwner = LocalLifecycleOwner.current
    // The parameter takes precedence; otherwise the owner comes from the hosting view tree, and it
    // may still be null.
    val viewModelStoreOwner = viewModelStoreOwner ?: LocalView.current.findViewTreeViewModelStoreOwner()

    // 取得螢幕寬度
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val itemBorderMargin = uiSetting.itemBorderMargin
    val columnCount = uiSetting.itemColumnCount
    // The margin appears columnCount + 1 times per row: start and end padding plus columnCount - 1
    // gaps. For example, a 360dp screen with an 8 margin and 2 columns gives (360 - 24) / 2 =
    // 168dp. toInt truncates, so a row never exceeds the available width.
    val itemWidth = ((screenWidth.value - itemBorderMargin * (columnCount + 1)) / columnCount).toInt().dp
    val context = LocalContext.current
    val recommendTracking = RecommendProductTracker()

    // Falls back to white when no background color is configured.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(uiSetting.backgroundColor?.let { Color(it) } ?: Color.White),
        verticalArrangement = Arrangement.Top,
    ) {
        // Padding and spacing use the same margin that the width formula subtracts, so columnCount
        // cards fit on each row before wrapping.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = itemBorderMargin.dp, end = itemBorderMargin.dp),
            horizontalArrangement = Arrangement.spacedBy(itemBorderMargin.dp),
            verticalArrangement = Arrangement.spacedBy(itemBorderMargin.dp)
        ) {
            // Cards are not keyed, so a view may be reused for a different item, which is why
            // update rebinds every time.
            products.forEach { item ->
                AndroidView(
                    factory = { context ->
                        val productCardGridView = ProductCardGridView(
                            context,
                            null,
                        )
                        productCardGridView.setItemViewClickListener(
                            RecommendProductClickHandler(
                                context,
                                recommendTracking,
                                trackingInfo,
                            )
                        )

                        if (uiSetting.itemColumnCount > 2) {
                            // With more than two columns the cards are narrow. price2 is stretched
                            // to the parent's end, and the favourite and cart buttons move below
                            // it. Each old constraint is cleared before the new connect so the two
                            // do not conflict.
                            val constraintSet = ConstraintSet().apply {
                                clone(productCardGridView)
                                clear(IdRes2.product_card_fav_button, ConstraintSet.TOP)
                                clear(IdRes2.product_card_add_to_shopping_cart, ConstraintSet.TOP)
                                clear(IdRes2.product_card_price2, ConstraintSet.END)
                                connect(IdRes2.product_card_price2, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                                connect(IdRes2.product_card_fav_button, ConstraintSet.TOP, IdRes2.product_card_price2, ConstraintSet.BOTTOM)
                                connect(IdRes2.product_card_add_to_shopping_cart, ConstraintSet.TOP, IdRes2.product_card_price2, ConstraintSet.BOTTOM)
                            }

                            // Until applied, the cloned set changes nothing on the view.
                            constraintSet.applyTo(productCardGridView)
                        }

                        productCardGridView
                    },
                    modifier = Modifier
                        .width(itemWidth),
                    update = { view ->
                        val bindable = view as? BindableView

                        if (bindable != null) {
                            // Releases the previous binding before binding again, so a reused view
                            // does not keep its old product. Views that are not BindableView are
                            // left untouched.
                            bindable.unbind()

                            // Without an owner the card stays unbound.
                            if (viewModelStoreOwner != null) {
                                bindable.bind(viewModelStoreOwner, lifecycleOwner, item.salePageId)
                            }
                        }
                    },
                )
            }
        }

        val copyRight = uiSetting.copyRight
        if (copyRight.wording.isNotEmpty() && !copyRight.showOnTop) {
            Text(
                text = copyRight.wording,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 12.dp, top = 12.dp),
                color = colorResource(ColorRes.cms_color_black_20),
                fontSize = dpToSp(12.dp),
                maxLines = 1,
            )
        }
    }
}
