package com.torlanix.base.router.args

/**
 * The arguments class that route definitions in app.router.routes name for their target
 * (argsClass); the route helpers that fill it come in with the target screen.
 */
class PayLaterDeclarationFragmentArgs(val declaration: String? = null) {
    /** The declaration under the key the screen reads. */
    fun toBundle(): android.os.Bundle = android.os.Bundle().apply { putString("declaration", declaration) }
}
