package cms

/**
 * A product of a CMS module as the server sends it; statusDef is the SalePageKindDef name.
 */
class ProductItem(
    val salePageId: Int? = null,
    val salePageCode: String? = null,
    val statusDef: String? = null,
)
