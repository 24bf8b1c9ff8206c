package com.torlanix.base.router.args

/**
 * The arguments class that route definitions in app.router.routes name for their target
 * (argsClass); the route helpers that fill it come in with the target screen.
 */
class TradesHistoryWebFragmentArgs() {
    /** The page's URL (the wallet's trade-history link). */
    var url: String = ""

    constructor(url: String) : this() {
        this.url = url
    }

    fun toBundle(): android.os.Bundle = android.os.Bundle().apply { putString("url", url) }
}
