package link

/**
 * The pages [LinkUrlBuilder] builds links to, each with its path on the shop's web site (the id
 * follows the path).
 */
enum class LinkType(val path: String) {
    /** A sale page: `SalePage/Index/<id>`, the form the product page's share uses. */
    SalePage("SalePage/Index/"),

    /** A sale page as shared to Facebook: the same page link (the share adds its UTM values). */
    SalePageShareFb("SalePage/Index/"),
}
