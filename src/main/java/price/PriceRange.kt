package price

import java.math.BigDecimal

/** The lowest and highest price of a product's SKUs. */
class PriceRange(val min: BigDecimal, val max: BigDecimal)
