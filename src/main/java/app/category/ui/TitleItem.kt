package app.category.ui

class TitleItem(
    val title: String,
    val copyRight: String,
) : ListItem<Any> {
    /**
     * Type id 5 must stay distinct from the other list item ids.
     */
    object Type {
        const val TITLE = 5
    }
    var payload: Any? = null
    override val type: Int = Type.TITLE
}
