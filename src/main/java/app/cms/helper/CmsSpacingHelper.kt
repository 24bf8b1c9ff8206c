package app.cms.helper

import android.graphics.Color
import android.view.View
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo

/**
 * Helper class for applying CMS spacing settings to layout views.
 *
 * The spacing logic considers:
 * - Screen height for percentage-based padding calculations
 * - Column layout to determine left/right padding (outer edges vs center columns)
 * - Row position (first/last row) for top/bottom padding
 */
object CmsSpacingHelper {

    /**
     * Applies spacing settings to the root view based on CMS space info and layout context.
     *
     * @param root The view to apply spacing to
     * @param cmsSpaceInfo The CMS space configuration containing padding values and color
     * @param index The position of this item in the list (0-based)
     * @param count Total number of items in the list
     * @param isFirstTopSpacingEnabled When true, the custom top padding is not applied
     * @param isLastBottomSpacingEnabled When true, the custom bottom padding is not applied
     * @param columns Columns-per-row count
     */
    fun applySpacing(
        root: View,
        cmsSpaceInfo: CmsSpaceInfo,
        index: Int,
        count: Int,
        isFirstTopSpacingEnabled: Boolean,
        isLastBottomSpacingEnabled: Boolean,
        columns: Int
    ) {
        val context = root.context
        val columnSpacing = if (columns == 3) 8.0f else 10.0f
        val rowSpacing = if (columns == 3) 4.0f else 5.0f

        val screenHeight = context.resources.displayMetrics.heightPixels

        // Default padding values
        var leftPaddingDp = context.dp(10.0f)
        var rightPaddingDp = context.dp(10.0f)
        var bottomPaddingDp = context.dp(rowSpacing)
        var topPaddingDp = context.dp(rowSpacing)

        // Half of the column spacing; with more than two columns the whole row width is shared out
        val totalHorizontalPadding = columnSpacing * (columns - 1) + 10.0f + 10.0f
        // With two columns the 10 dp gap splits evenly, 5 dp per side; with three, 8 * 2 + 20 = 36
        // dp is divided over three columns and halved, giving 6 dp.
        val halfColumnSpacing = if (columns <= 2) {
            columnSpacing / 2
        } else {
            (totalHorizontalPadding / columns) / 2
        }

        // Determine left/right padding based on column position
        val currentColumn = index % columns
        when (currentColumn) {
            // The first column keeps the 10 dp outer left edge and takes the rest of the gap on
            // its right, e.g. 8 - 6 = 2 dp with three columns.
            0 -> rightPaddingDp = context.dp(columnSpacing - halfColumnSpacing)
            // Checked after column 0, so a single-column layout always takes the first branch and
            // keeps 10 dp on the left.
            columns - 1 -> leftPaddingDp = context.dp(columnSpacing - halfColumnSpacing)
            else -> {
                // Middle columns only occur with three or more columns and get the halved share on
                // both sides.
                leftPaddingDp = context.dp(halfColumnSpacing)
                rightPaddingDp = context.dp(halfColumnSpacing)
            }
        }

        // Apply background color
        root.setBackgroundColor(Color.parseColor(cmsSpaceInfo.backgroundColor))

        // Handle custom spacing settings
        if (cmsSpaceInfo.spacingSetting != "custom") {
            // Without the custom setting every item gets the default row spacing, whatever its
            // row.
            root.setPadding(leftPaddingDp, topPaddingDp, rightPaddingDp, bottomPaddingDp)
            return
        }

        // Calculate top/bottom padding based on item position
        if (count <= columns) {
            // All items fit in a single row - apply both top and bottom padding
            val paddingTop = cmsSpaceInfo.paddingTop
            if (paddingTop != null && !isFirstTopSpacingEnabled) {
                // The value is a percentage of screen height in pixels, e.g. 10 on a 2000 px
                // screen gives 200 px; the multiplication runs first so small percentages do not
                // truncate to zero.
                topPaddingDp = (screenHeight * paddingTop.toInt()) / 100
            }

            val paddingBottom = cmsSpaceInfo.paddingBottom
            if (paddingBottom != null && !isLastBottomSpacingEnabled) {
                bottomPaddingDp = (screenHeight * paddingBottom.toInt() / 100)
            }
        } else {
            // Multiple rows - apply top padding to first row, bottom padding to last row
            
            // First row items (indices 0 to columns-1)
            if (index >= 0 && index < columns) {
                val paddingTop = cmsSpaceInfo.paddingTop
                if (paddingTop != null && !isFirstTopSpacingEnabled) {
                    topPaddingDp = (screenHeight * paddingTop.toInt()) / 100
                }
            }

            // Last row items (same row as the item at index count-1)
            if (index / columns == (count - 1) / columns && !isLastBottomSpacingEnabled) {
                val paddingBottom = cmsSpaceInfo.paddingBottom
                if (paddingBottom != null) {
                    bottomPaddingDp = (screenHeight * paddingBottom.toInt() / 100)
                }
            }
        }

        root.setPadding(leftPaddingDp, topPaddingDp, rightPaddingDp, bottomPaddingDp)
    }
}
