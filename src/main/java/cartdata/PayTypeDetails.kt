package cartdata

/** The pay types the cart's checkout offers, as loaded with the cart (none until checkout fills it). */
class PayTypeDetails
