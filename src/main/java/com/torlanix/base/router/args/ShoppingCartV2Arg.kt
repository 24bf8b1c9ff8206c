package com.torlanix.base.router.args

import android.os.Bundle

/**
 * Arguments of the V2 shopping cart: [refreshStatus] tells the cart how to refresh when it opens.
 */
data class ShoppingCartV2Arg(val refreshStatus: Int = 0) {

    fun toBundle(): Bundle = Bundle().apply { putInt(KEY_REFRESH_STATUS, refreshStatus) }

    companion object {
        const val KEY_REFRESH_STATUS = "refreshStatus"

        @JvmStatic
        fun fromBundle(bundle: Bundle): ShoppingCartV2Arg = ShoppingCartV2Arg(bundle.getInt(KEY_REFRESH_STATUS))
    }
}
