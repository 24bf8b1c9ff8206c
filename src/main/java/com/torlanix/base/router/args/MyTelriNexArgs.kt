package com.torlanix.base.router.args

import android.os.Bundle

/**
 * The arguments class that route definitions in app.router.routes name for their target
 * (argsClass); the route helpers that fill it come in with the target screen. [id] is the order
 * to show, null for the whole order list.
 */
class MyTelriNexArgs @JvmOverloads constructor(val id: String? = null) {

    fun toBundle(): Bundle = Bundle().apply {
        putString(KEY_ID, id)
    }

    companion object {
        const val KEY_ID = "com.torlanix.base.router.args.MyTelriNex.id"

        @JvmStatic
        fun fromBundle(bundle: Bundle): MyTelriNexArgs = MyTelriNexArgs(bundle.getString(KEY_ID))
    }
}
