package brand

/** A brand related to a sale page: its [brandId] and shown [name]. */
class BrandTag(val brandId: Int, val name: String)
