package garvinor

/** A tap on the hint bar's cart control: [success] when the cart opened this screen, so finishing returns to it. */
class CartCheckResult(val success: Boolean, val message: String?)

/** A tap on the hint bar's quick-checkout control. */
class DetailViewModel
