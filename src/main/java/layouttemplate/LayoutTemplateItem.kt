package layouttemplate

/** One recommended-brand entry of a category in the side menu. */
class LayoutTemplateItem(
    val title: String,
    val imageUrl: String?,
    val link: String?,
)
