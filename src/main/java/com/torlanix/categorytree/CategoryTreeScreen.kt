/*
 * Lays out the category picker as a column with three parts: a header with a centered title and a
 * close control, the tree content in the middle, and a confirm button at the bottom. The tree
 * reads `displayItems` and `selectedItem` from `CategoryTreeState` as observed state. Select-all,
 * parent and category taps are forwarded straight to that state's methods. Confirm and dismiss are
 * left to the caller's callbacks, so closing the dialog or delivering the result happens outside
 * this composable.
 */
package com.torlanix.categorytree

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import multilayer.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torlanix.R
import composeutils.defaultFontFamily
import composeui.dpToSp
import composeutils.withClick
import config.AnalyticsTracker
import multilayer.CategoryTreeContent
import multilayer.CategoryTreeState

@Composable
fun CategoryTreeScreen(
    viewModel: CategoryTreeState,
    title: String? = null,
    onConfirmSelectedCategory: () -> Unit,
    onDismissDialog: () -> Unit,
) {

    Column(verticalArrangement = Arrangement.Top) {
        // `CenterEnd` alignment overlays the close control on the right end of the full-width
        // title. This keeps the title centered across the whole width instead of shifting it left.
        Box(
            contentAlignment = Alignment.CenterEnd,
        ) {
            Text(
                text = title ?: stringResource(id = R.string.category_filter_tree_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 14.dp),
                fontSize = dpToSp(16.dp),
                textAlign = TextAlign.Center,
            )
            // The close control is text drawn with the default font family. Its 20dp end padding
            // keeps it off the edge, and tapping it only calls `onDismissDialog`.
            Text(
                text = stringResource(R.string.icon_common_close),
                color = colorResource(R.color.cms_color_black),
                fontSize = dpToSp(16.dp),
                fontFamily = defaultFontFamily(),
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = 14.dp,
                        end = 20.dp,
                        bottom = 14.dp,
                    )
                    .withClick({ onDismissDialog() }, true),
            )
        }

        // `weight(1f)` gives the tree all the height left over by the header and button, so the
        // button stays pinned at the bottom. The title is an empty string while nothing is
        // selected.
        CategoryTreeContent(
            state = viewModel.displayItems.observeAsState(),
            modifier = Modifier.weight(1f),
            title = viewModel.selectedItem.observeAsState().value?.title ?: "",
            onSelectAll = viewModel::selectAllCategory,
            onSelectParent = viewModel::selectParentCategory,
            onSelectCategory = viewModel::selectCategory,
        )

        val shape = RoundedCornerShape(5.dp)
        // The background and content colors are read from the current theme on each composition
        // rather than from fixed resources.
        val color = ButtonDefaults.buttonColors(
            backgroundColor = Color(AnalyticsTracker.theme().primary),
            contentColor = Color(AnalyticsTracker.theme().onPrimary),
        )
        // The confirm callback takes no arguments, so the caller must read the chosen category
        // from the state itself.
        Button(
            onClick = onConfirmSelectedCategory,
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth()
                .height(40.dp),
            shape = shape,
            colors = color,
        ) {
            // The label color is set explicitly to the theme's on-primary color, the same value
            // given as the button's content color.
            Text(
                text = stringResource(R.string.product_list_category_select_ok),
                fontSize = dpToSp(18.dp),
                fontFamily = defaultFontFamily(),
                color = Color(AnalyticsTracker.theme().onPrimary),
            )
        }
    }
}
