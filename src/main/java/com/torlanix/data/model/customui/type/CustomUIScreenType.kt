package com.torlanix.data.model.customui.type

/**
 * The screen a custom UI page belongs to; sent to the server by name.
 */
enum class CustomUIScreenType {
    Home,
    SideBar,
}
