package com.quasatra.app.morpheus.machine

import com.quasatra.app.morpheus.core.AppGlobal
import com.quasatra.app.morpheus.machine.infra.app.AppMachine

/**
 * Builds the machine tree for one app; the app machine is its root.
 */
class DCMachineEngine(appGlobal: AppGlobal) {
    val appMachine: AppMachine = AppMachine(appGlobal)
}
