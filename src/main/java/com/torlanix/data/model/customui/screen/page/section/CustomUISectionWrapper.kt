package com.torlanix.data.model.customui.screen.page.section

/**
 * One section (entry) of a custom UI page, e.g. one icon of the footer bar.
 */
data class CustomUISectionWrapper(
    val sectionBaseInfo: CustomUISectionBaseInfo,
)
