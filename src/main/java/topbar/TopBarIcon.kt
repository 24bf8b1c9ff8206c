package topbar

/** The glyph of the web cart's top-bar navigation button. */
enum class TopBarIcon { Back, Close, Nothing }
