package com.torlanix.data.model.customui

import com.torlanix.data.model.customui.screen.page.section.CustomUISectionWrapper

/**
 * One custom UI page from the server: its sections in display order.
 */
data class CustomUIPageDataWrapper(
    val screenType: String?,
    val pageType: String?,
    val sections: List<CustomUISectionWrapper>?,
)
