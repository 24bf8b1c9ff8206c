package app.cart.viewmodel

import android.graphics.Rect

/** Told the window bounds of an open cart-quantity control. */
typealias QtyControlBoundsUpdater = (Rect) -> Unit
