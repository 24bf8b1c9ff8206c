package com.torlanix.base.router.args

import android.os.Bundle

/**
 * The arguments class that route definitions in app.router.routes name for their target
 * (argsClass); the route helpers that fill it come in with the target screen.
 */
class ProductSpecChartWebActivityArgs(url: String? = null) {
    /** The size chart's page (ProductSpecChartWebActivity's "url" extra). */
    var url: String? = url

    fun toBundle(): Bundle = Bundle().apply { putString("url", url) }
}
