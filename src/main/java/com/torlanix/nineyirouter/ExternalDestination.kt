/*
 * Opens an external link. It builds a new Intent from the args' intent value, copies the args'
 * flags only when they are non-zero, sets the parsed url as the intent's data, and starts it from
 * the given context.
 */
package com.torlanix.nineyirouter

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.router.RouteDestination
import com.torlanix.nineyirouter.routeargs.argsgen.ExternalDestinationArgs

internal class ExternalDestination : RouteDestination() {

    private val argsHolder by lazyRouteArgs<ExternalDestinationArgs>()

    override fun navigate(context: Context) {
        with(argsHolder) {
            val intent = intent.let(::Intent).apply {
                if (this@with.flags != 0) {
                    this.flags = this@with.flags
                }
                data = Uri.parse(url)
            }

            context.startActivity(intent)
        }
    }
}
