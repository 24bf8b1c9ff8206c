/*
 * Draws a pill-shaped text chip whose look depends on selection. Selected chips use the red color
 * for text and a 10%-alpha red fill. Unselected chips use a fixed light gray fill and the
 * cms_color_black_20 resource for text.
 */
package app.coupon.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import dimension.textSize
import res.ColorRes
import cmscolor.AnalyticsTracker

@Composable
fun FilterChip(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean = false
) {
    val context = LocalContext.current
    // In inspection mode, as in tooling previews, no tracker is used, so colors come from
    // resources only.
    val tracker = if (LocalInspectionMode.current) null else {
        AnalyticsTracker.instance
    }
    Text(
        text = text,
        modifier = modifier
            .background(
                color = if (selected) {
                    // Red comes from the tracker's regularRedColor when that is non-null,
                    // otherwise from the cms_color_regularRed resource; the text color uses the
                    // same fallback.
                    val color = tracker?.regularRedColor()
                        ?: context.getColor(ColorRes.cms_color_regularRed)
                    Color(color).copy(alpha = 0.1f)
                } else {
                    Color(android.graphics.Color.parseColor("#F2F2F4"))
                },
                shape = RoundedCornerShape(50.dp)
            )
            .padding(
                horizontal = 12.dp,
                vertical = 4.dp
            ),
        color = if (selected) {
            Color(tracker?.regularRedColor() ?: context.getColor(ColorRes.cms_color_regularRed))
        } else {
            Color(context.getColor(ColorRes.cms_color_black_20))
        },
        fontSize = textSize(14.dp)
    )
}
