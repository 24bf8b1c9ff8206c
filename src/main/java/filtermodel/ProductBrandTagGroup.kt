package filtermodel

/** A group of product tags a list can be filtered by: its [type] and its tag [values]. */
class ProductBrandTagGroup(val type: String, val values: List<String>)
