package cms

/**
 * A product of a CMS module as the server sends it; statusDef is the SalePageKindDef name (a hidden
 * sale page is named by its salePageCode).
 */
class ProductItem(
    val salePageId: Int? = null,
    val salePageCode: String? = null,
    val statusDef: String? = null,
    val title: String = "",
    val picUrl: String? = null,
    val price: java.math.BigDecimal? = null,
    val categoryName: String = "",
    val isRestricted: Boolean? = null,
)
