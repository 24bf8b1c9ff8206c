package com.torlanix.base.router.args

import android.os.Bundle

/**
 * Arguments of the design-cloud screen: the route typed in the debug dialog.
 */
data class QuasaTraActivityArgs(val route: String) {

    fun toBundle(): Bundle = Bundle().apply { putString(KEY_ROUTE, route) }

    companion object {
        const val KEY_ROUTE = "route"
    }
}
