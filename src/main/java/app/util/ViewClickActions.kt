package app.util

import android.view.View

/** Runs [action] on a tap of this view (PrilaVikSalePageCard's add-to-cart). */
fun View.setOnClickAction(action: () -> Unit) {
    setOnClickListener { action() }
}
