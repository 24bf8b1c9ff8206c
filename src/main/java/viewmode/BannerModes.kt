package viewmode

/** How a sale-page category's banner radio shows its list: big pictures, small pictures or a list. */
enum class BannerModes {
    BIG,
    SMALL,
    LIST,
}
