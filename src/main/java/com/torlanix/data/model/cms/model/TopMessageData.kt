package com.torlanix.data.model.cms.model

/**
 * The message bar above the main page's modules.
 */
class TopMessageData(
    val isTurnOn: Boolean = false,
    val message: String = "",
    val linkUrl: String? = null,
    val backgroundColor: String = "#FFFFFF",
    val textColor: String = "#333333",
)
