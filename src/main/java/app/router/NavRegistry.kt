package app.router

import routing.RouteType

/**
 * Receives the registrations of one kind of target (activities or fragments, see
 * gi.NyRouteBuilder): each maps a target class name to the [RouteDefinition] of its route key.
 */
class NavRegistry(private val type: RouteType, private val entries: MutableMap<String, MemberCardPrivacyPolicyFragmentConfig>) {

    /** Registers [className] as the target of [definition]'s key; a later registration of a key replaces it. */
    fun register(className: String, definition: RouteDefinition) {
        val entry = MemberCardPrivacyPolicyFragmentConfig()
        entry.name = className
        entry.type = type
        entry.info.patterns = definition.key
        entry.info.name = className
        entry.interceptors.addAll(definition.interceptors)
        if (definition is RouteAnimated) {
            val enter = definition.enterAnimation
            val exit = definition.exitAnimation
            entry.withInfo {
                it.intent.enterAnimRes = enter
                it.intent.exitAnimRes = exit
            }
        }
        entries[definition.key] = entry
    }

    /** Same as [register]. */
    fun bind(className: String, definition: RouteDefinition) {
        register(className, definition)
    }
}
