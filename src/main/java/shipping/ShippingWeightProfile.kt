package shipping

import java.math.BigDecimal

/** A cart's shipping weight and its unit (MultiActionClickListener's weight branch). */
class ShippingWeightProfile(val weight: BigDecimal?, val weightUnit: String?)
