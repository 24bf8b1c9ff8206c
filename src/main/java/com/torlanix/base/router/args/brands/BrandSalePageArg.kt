package com.torlanix.base.router.args.brands

import android.os.Bundle

/**
 * The arguments class that route definitions in app.router.routes name for their target
 * (argsClass); the route helpers that fill it come in with the target screen.
 */
class BrandSalePageArg {
    /** No fields yet, so an empty bundle; the fields come in with the screen's callers. */
    fun toBundle(): Bundle = Bundle()
}
