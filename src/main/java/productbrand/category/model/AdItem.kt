package productbrand.category.model

/** A banner of the brand page: its picture, link (may be empty) and title. */
data class AdItem(val imageUrl: String = "", val linkUrl: String? = null, val title: String = "")
