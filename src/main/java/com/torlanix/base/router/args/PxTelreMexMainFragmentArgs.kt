package com.torlanix.base.router.args

import android.os.Bundle

/**
 * The arguments class that route definitions in app.router.routes name for their target
 * (argsClass); the route helpers that fill it come in with the target screen.
 */
class PxTelreMexMainFragmentArgs(
    val categoryId: Int = 0,
    val query: String? = null,
) {
    /** The PX category list's extras (PxTelreMexMainFragment reads the category id). */
    fun toBundle(): Bundle = Bundle().apply {
        putInt("com.torlanix.extra.categoryId", categoryId)
        putString("query", query)
    }
}
