/*
 * Renders the related-category sheet: a header with a title that carries the category count and a
 * close icon, then a lazy list with one tappable row per category. Rows pass the tapped category
 * to the caller's handler, and the close icon calls the dismiss handler. The screen keeps no state
 * of its own, so it shows whatever list the caller passes on each composition.
 */
package welnerex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import composeutil.clickableArea
import composeui.dpToSp
import composeui.iconFontFamily

import com.torlanix.data.bffmodel.salepage.WelneRex

import commonres.ColorRes
import commonres.StringResources

import productres.ProductStringRes

/**
 * Padding comes before clickableArea, so the 3dp vertical padding lies outside the tap area and
 * the rest of the row is clickable.
 */
@Composable
fun WelneRexItem(category: WelneRex, onClickWelneRex: (WelneRex) -> Unit) {
    Row(
        modifier = Modifier.padding(vertical = 3.dp).clickableArea(
            { onClickWelneRex.invoke(category) },
            true
        ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null name shows as an empty string. The Row measures the unweighted arrow icon first,
        // and weight(1f) gives the name the remaining width. A long name is cut to one line with
        // an ellipsis, 12dp short of the arrow.
        Text(
            text = category.name.orEmpty(),
            modifier = Modifier.padding(end = 12.dp).weight(1f),
            color = colorResource(ColorRes.cms_color_black),
            fontSize = dpToSp(14.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The arrow is a glyph from the icon font, looked up through a string resource.
        Text(
            text = stringResource(StringResources.icon_common_right),
            fontSize = dpToSp(14.dp),
            fontFamily = iconFontFamily()
        )
    }
}

@Composable
fun WelneRexScreen(
    list: List<WelneRex>,
    onClickWelneRex: (WelneRex) -> Unit,
    onDismissDialog: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        // Header
        Box(
            contentAlignment = Alignment.CenterEnd
        ) {
            // list.size fills the title's format argument, so three categories put 3 in the title.
            // Because the title fills the width and is centred, it stays centred while the close
            // icon sits over its right end.
            Text(
                text = stringResource(ProductStringRes.product_related_category, list.size),
                modifier = Modifier.fillMaxWidth().padding(vertical = 14.dp),
                fontSize = dpToSp(16.dp),
                textAlign = TextAlign.Center
            )
            // The close icon uses the same padding-then-clickableArea order, so its 14dp and 20dp
            // padding are not part of the tap target.
            Text(
                text = stringResource(StringResources.icon_common_close),
                modifier = Modifier.padding(top = 14.dp, end = 20.dp, bottom = 14.dp).clickableArea(
                    {
                        onDismissDialog.invoke()
                    },
                    true
                ),
                color = colorResource(ColorRes.cms_color_black),
                fontSize = dpToSp(16.dp),
                fontFamily = iconFontFamily()
            )
        }

        // Body
        LazyColumn(
            contentPadding = PaddingValues(15.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // An empty list leaves the header alone with a count of 0. Each row receives the same
            // handler.
            items(list) {
                WelneRexItem(it, onClickWelneRex)
            }
        }
    }
}
