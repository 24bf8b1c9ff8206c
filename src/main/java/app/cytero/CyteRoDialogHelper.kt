package app.cytero

import android.content.Context

/**
 * For app.callbacks.CyteRoDialogObserver: what the shop-home coupon dialog and its
 * buttons share: the coupon preferences ([store]) of [context].
 */
class CyteRoDialogHelper(val context: Context) {
    val store = CyteRoPreferences(context)
}
