/*
 * Holds mutable machine references for app bar, body and bottom bar slots.
 */
package com.quasatra.app.morpheus.machine.infra.scaffoldItem

import com.quasatra.app.morpheus.core.AppGlobal
import com.quasatra.app.morpheus.machine.ContextBase
import com.quasatra.app.morpheus.machine.infra.component.ComponentMachine
import com.quasatra.app.morpheus.machine.infra.page.PageMachine
import com.quasatra.app.morpheus.machine.proccesor.DCMachine

data class ScaffoldItemContext(
    override var id: String,
    override val parent: String = "",
    override val appGlobal: AppGlobal,
    override var error: String = "",
    override val timestamp: String = "",
    var contentType: String,
    var contentId: String? = null,
    val path: String? = null,
    val tag: String? = null,
) : ContextBase() {
    /**
     * Both typed views re-cast contentRef on every read and yield null when it is unset or of
     * another machine type.
     */
    val componentContentRef get()= contentRef as? ComponentMachine
    val pageContentRef get()= contentRef as? PageMachine
    internal var contentRef: DCMachine<*>? = null
}
