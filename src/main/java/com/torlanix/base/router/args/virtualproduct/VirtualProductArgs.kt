package com.torlanix.base.router.args.virtualproduct

import android.os.Bundle
import virtualproduct.VirtualProductType

/**
 * The arguments class that route definitions in app.router.routes name for their target
 * (argsClass); the route helpers that fill it come in with the target screen.
 */
class VirtualProductArgs(val type: VirtualProductType? = null) {
    /** The list the virtual product page opens on. */
    fun toBundle(): Bundle = Bundle().apply { putString(KEY_TYPE, type?.name) }

    companion object {
        const val KEY_TYPE = "com.torlanix.base.router.args.virtualproduct.type"
    }
}
