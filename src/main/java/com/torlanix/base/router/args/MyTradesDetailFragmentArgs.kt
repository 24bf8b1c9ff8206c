package com.torlanix.base.router.args

/**
 * The arguments class that route definitions in app.router.routes name for their target
 * (argsClass); the route helpers that fill it come in with the target screen.
 */
class MyTradesDetailFragmentArgs() {
    /** The order (trades order group code) whose detail page opens. */
    var id: String = ""

    constructor(id: String) : this() {
        this.id = id
    }

    fun toBundle(): android.os.Bundle = android.os.Bundle().apply { putString("id", id) }
}
