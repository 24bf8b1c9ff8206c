/*
 * On any error, answers the callback with whether the Referee module is enabled in AppConfig,
 * ignoring the error itself.
 */
package app.sidebar

import app.shopconfig.AppConfig
import shopmodule.ModuleType

internal class RefereeFallbackHandler(
    private val callback: SidebarRepo.BoolCallback,
) : (Throwable) -> Unit {
    override fun invoke(err: Throwable) {
        callback.onResult(AppConfig.isModuleEnabled(ModuleType.Referee))
    }
}
