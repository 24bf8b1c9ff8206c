/*
 * List item with view type 6 by default and a mutable payload.
 */
package app.category.ui

class DefaultItem @JvmOverloads constructor(
    override val type: Int = Type.DEFAULT
) : ListItem<Any> {
    object Type {
        const val DEFAULT = 6
    }

    var payload: Any? = null
}
