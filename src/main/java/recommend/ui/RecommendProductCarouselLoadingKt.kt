/*
 * Draws a static skeleton of the recommended product carousel: a white, full-width row of four
 * fixed-width cards. Each card has a square image block, two text blocks and two icon slots. The
 * blocks are painted with placeholderBrush, and their text is laid out only to size the block,
 * since it is drawn in a transparent color.
 */
package recommend.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import composeui.dpToSp
import composeui.iconFontFamily
import composeui.placeholderBrush

import core.R

import commonui.R as CommonUiR

@Composable
fun RecommendProductCarouselLoading(
) {
    // The image and the text blocks share this card width. Four cards with 6.dp gaps span 4 × 130
    // + 3 × 6 = 538.dp, so the row scrolls on screens narrower than that.
    val totalWidth = 130.dp
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(CommonUiR.color.white)),
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // The card count is fixed at four, and the index argument is not read, so every card is
        // drawn the same way.
        items(4) { it ->
            Column(
                modifier = Modifier.width(totalWidth),
                verticalArrangement = Arrangement.Top
            ) {
                val imageWidth = totalWidth
                // The image block is a square of 130 by 130.dp, because its side is the card
                // width.
                Spacer(
                    Modifier
                        .size(imageWidth)
                        .background(brush = placeholderBrush())
                )
                Spacer(Modifier.height(8.dp))

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top
                ) {
                    // The text is transparent, so only the rounded, brushed background shows. The
                    // trailing newline with maxLines 2 lays the text out as two lines, and the
                    // fixed 40.dp height sets the block's size.
                    Text(
                        text = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA" + "\n",
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(brush = placeholderBrush()),
                        color = colorResource(R.color.transparent),
                        fontSize = dpToSp(14.dp),
                        maxLines = 2,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // This block is half the card width (65.dp) and one 14-sp line high, so it
                    // sits as a shorter block below the first.
                    Text(
                        text = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA",
                        modifier = Modifier
                            .width(totalWidth / 2)
                            .clip(RoundedCornerShape(8.dp))
                            .background(brush = placeholderBrush()),
                        color = colorResource(R.color.transparent),
                        fontSize = dpToSp(14.dp),
                        maxLines = 1,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // Aligned to the end of the column, the two 32.dp slots and their 4.dp gap
                    // take 68.dp at the card's trailing edge.
                    Row(
                        modifier = Modifier.align(Alignment.End),
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // Unlike the blocks above, the icons are real glyphs from the icon font,
                        // drawn in cms_color_black_20. wrapContentHeight centers each glyph
                        // vertically in its 32.dp box.
                        Text(
                            text = stringResource(R.string.icon_common_fav),
                            modifier = Modifier
                                .size(32.dp)
                                .wrapContentHeight(align = Alignment.CenterVertically),
                            color = colorResource(R.color.cms_color_black_20),
                            fontFamily = iconFontFamily(),
                            fontSize = dpToSp(18.dp),
                            textAlign = TextAlign.Center,
                        )
                        Spacer(Modifier.width(4.dp))
                        Text(
                            text = stringResource(R.string.icon_cart),
                            modifier = Modifier
                                .size(32.dp)
                                .wrapContentHeight(align = Alignment.CenterVertically),
                            color = colorResource(R.color.cms_color_black_20),
                            fontFamily = iconFontFamily(),
                            fontSize = dpToSp(18.dp),
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }

        }
    }
}
