package media

/** The kinds of info-module content the side menu lists, with their entry titles. */
enum class MediaType(val titleRes: Int) {
    Article(core.R.string.sidebar_item_article),
    Album(core.R.string.sidebar_item_album),
    Video(core.R.string.sidebar_item_video),
}
