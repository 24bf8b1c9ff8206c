package com.torlanix.data.model.customui.type

/**
 * The page of a screen's custom UI (the home screen's footer bar, the side bar's shortcuts); sent
 * to the server by name.
 */
enum class CustomUIPageType {
    Footer,
    FrequentlyUsed,
}
