/*
 * List item of view type 3 wrapping a layout wrapper, also exposed as alias.
 */
package app.category.ui

import telremex.TelreMexRecommendProductAWrapper as LayoutWrapper

class WrapperItem(
    val wrapper: LayoutWrapper,
) : ListItem<LayoutWrapper> {
    object Type {
        const val WRAPPER = 3
    }
    val alias: LayoutWrapper = wrapper
    override val type: Int = Type.WRAPPER
}
