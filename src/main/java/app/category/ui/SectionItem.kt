/*
 * List item of view type 2 holding a position; its init builds a visible card state with no
 * content.
 */
package app.category.ui

import card.CardState

class SectionItem(
    val position: Int,
) : ListItem<CardState> {
    object Type {
        const val SECTION = 2
    }
    override val type: Int = Type.SECTION

    init {
        // The card state is built but not kept.
        CardState(
            title = null,
            isVisible = true,
            subtitle = null,
            imageUrl = null,
            linkUrl = null,
        )
    }
}
