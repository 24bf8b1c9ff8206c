package com.torlanix.nineyirouter

import android.os.Bundle
import app.router.RouteDestination
import navargs.RouteArgsLazy

/** The destination's route arguments (a generated args class, e.g. ExternalDestinationArgs), read on first use. */
inline fun <reified T : Any> RouteDestination.lazyRouteArgs(): Lazy<T> =
    RouteArgsLazy(T::class) { arguments ?: Bundle() }
