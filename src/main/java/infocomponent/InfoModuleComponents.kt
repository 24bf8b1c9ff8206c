package infocomponent

import infomodule.InfoModuleModule

/** The info module's component, set up once on first use. */
object InfoModuleComponents {
    @JvmStatic
    val infoModuleComponent: InfoModuleModule by lazy { InfoModuleModule() }
}
