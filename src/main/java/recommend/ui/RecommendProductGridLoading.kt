package recommend.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import core.R
import commonui.R as CommonUiR
import composeui.dpToSp
import composeui.iconFontFamily
import composeui.placeholderBrush

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RecommendProductGridLoading(
    columnCount: Int = 2,
    rowCount: Int = 6,
    setting: RecommendCustomUISetting = RecommendCustomUISetting()
){
    //屏幕宽度 - 分割线width，一行分割线的个数
    val itemWidth = ((LocalConfiguration.current.screenWidthDp.toFloat() - (1 + columnCount) * 12) / columnCount).dp
    // A null backgroundColor falls back to 0xFFFFFF or 0xFF shl 24, which is opaque white as an
    // ARGB Int.
    Column(
        modifier = Modifier.fillMaxWidth().background(color = Color(setting.backgroundColor ?: (0xFFFFFF or (0xFF shl 24)))),
        verticalArrangement = Arrangement.Top
    ) {
        // Since maxItemsInEachRow is Int.MAX_VALUE, only itemWidth decides how many cards share a
        // line. On a 360dp screen with two columns, each card is (360 - 3 * 12) / 2 = 162dp. Two
        // cards take 324dp and a third would not fit, so the default six cards fill three lines.
        // SpaceEvenly spreads the leftover 36dp as 12dp gaps.
        FlowRow(
            modifier = Modifier.fillMaxWidth().background(color = Color(setting.backgroundColor ?: (0xFFFFFF or (0xFF shl 24)))),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalArrangement = Arrangement.spacedBy(space = 10.dp, alignment = Alignment.CenterVertically),
            maxItemsInEachRow = Int.MAX_VALUE
        ) {
            // The card count is rowCount itself; columnCount only affects the width.
            repeat(rowCount){
                //占位
                Column(
                    modifier = Modifier.width(width = itemWidth).background(colorResource(id = CommonUiR.color.white)),
                    verticalArrangement = Arrangement.Top
                ) {
                    // The image area is a square, itemWidth on each side, filled with the shimmer
                    // brush.
                    Spacer(modifier = Modifier.size(size = itemWidth).background(brush = placeholderBrush()))
                    Spacer(modifier = Modifier.height(height = 8.dp))
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top
                    ) {
                        // Transparent text keeps a real text layout while only the brush-filled
                        // box shows. The height is fixed at 40dp, which fits the two lines allowed
                        // by the trailing newline and maxLines. Padding comes before clip and
                        // background, so the rounded shaded bar sits 8dp in from each card edge.
                        Text(
                            text = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA\n",
                            modifier = Modifier.fillMaxWidth().height(height = 40.dp).padding(horizontal = 8.dp)
                                .clip(RoundedCornerShape(8.dp)).background(brush = placeholderBrush()),
                            color = colorResource(id = R.color.transparent),
                            fontSize = dpToSp(14.dp),
                            maxLines = 2
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        //价格
                        Text(
                            text = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA",
                            modifier = Modifier.width(width = 100.dp).padding(horizontal = 8.dp)
                                .clip(RoundedCornerShape(8.dp)).background(brush = placeholderBrush()),
                            color = colorResource(id = R.color.transparent),
                            fontSize = dpToSp(14.dp),
                            maxLines = 1
                        )
                        // The spacing below mirrors the gap between the title and price
                        // placeholders, and the price bar above uses the same transparent-text
                        // trick at a fixed 100dp width.
                        Spacer(modifier = Modifier.height(4.dp))
                        // Aligning to End inside the card Column pushes the two icons to the right
                        // edge.
                        Row(
                            modifier = Modifier.align(Alignment.End).padding(horizontal = 8.dp),
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // The icon glyph comes from a string resource drawn in the icon font.
                            // It sits in a 32dp box, and wrapContentHeight centers it vertically.
                            Text(
                                text = stringResource(id = R.string.icon_common_fav),
                                modifier = Modifier.size(size = 32.dp).wrapContentHeight(Alignment.CenterVertically),
                                color = colorResource(id = R.color.cms_color_black_20),
                                fontSize = dpToSp(18.dp),
                                fontFamily = iconFontFamily(),
                                textAlign = TextAlign.Center
                            )
                            Spacer(modifier = Modifier.width(width = 4.dp))
                            // The cart glyph shares the favorite glyph's size, color and font, so
                            // the pair stays visually matched.
                            Text(
                                text = stringResource(id = R.string.icon_cart),
                                modifier = Modifier.size(size = 32.dp).wrapContentHeight(Alignment.CenterVertically),
                                color = colorResource(id = R.color.cms_color_black_20),
                                fontSize = dpToSp(18.dp),
                                fontFamily = iconFontFamily(),
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
        }

        //copyRight文案
        val copyRight = setting.copyRight
        if (copyRight.wording.isNotEmpty() && copyRight.showOnTop == false) {
            // The line is centered horizontally with 12dp above and below, and it is cut to a
            // single line.
            Text(
                text = copyRight.wording,
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 12.dp, bottom = 12.dp),
                color = colorResource(id = R.color.cms_color_black_20),
                fontSize = dpToSp(12.dp),
                maxLines = 1
            )
        }
    }
}
