package com.quasatra.app.morpheus.machine.infra.scaffold

import com.quasatra.app.morpheus.machine.proccesor.DCMachine

/**
 * bodyRef has no default, so every ViewContext must name its body; app bar and bottom bar may stay
 * null.
 */
data class ViewContext(
    var appBarRef: DCMachine<*>? = null,
    var bodyRef: DCMachine<*>?,
    var bottomNavBarRef: DCMachine<*>? = null,
)
