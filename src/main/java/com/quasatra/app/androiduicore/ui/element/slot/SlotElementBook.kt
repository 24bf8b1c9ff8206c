/*
 * Resolves slot kinds from type strings while ignoring case; null or unknown input yields null.
 */
package com.quasatra.app.androiduicore.ui.element.slot

enum class SlotElementBook {
    Dropdown,
    Carousel;

    companion object {
        fun from(type: String?): SlotElementBook? =
            SlotElementBook.entries.firstOrNull { it.name.equals(type, ignoreCase = true) }
    }
}
