/*
 * Groups the display options of the recommendation list; each field has a default, so callers
 * override only what differs.
 */
package recommend.ui

import androidx.compose.ui.text.font.FontWeight

/**
 * 商品推薦共用元件的客製化設定
 *  將部分客製化元件整合成一個 class
 */
data class RecommendCustomUISetting(
    val title: String = "",
    val titleMarginTop: Int = 0,
    val titleMarginStart: Int = 10,
    val titleFontWeight: FontWeight = FontWeight.Light,
    val itemBorderMargin: Int = 10,
    val itemColumnCount: Int = 2,
    val backgroundColor: Int? = null,
    val copyRight: CopyRight = CopyRight(),
) {
    /**
     * By default the wording is empty and showOnTop is true.
     */
    data class CopyRight(
        val wording: String = "",
        val showOnTop: Boolean = true,
    )
}
