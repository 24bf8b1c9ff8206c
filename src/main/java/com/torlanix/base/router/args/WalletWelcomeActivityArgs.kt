package com.torlanix.base.router.args

import android.os.Bundle

/**
 * The arguments class that route definitions in app.router.routes name for their target
 * (argsClass); the route helpers that fill it come in with the target screen.
 */
class WalletWelcomeActivityArgs {
    /** The wallet entry opens with no arguments. */
    fun toBundle(): Bundle = Bundle()
}
