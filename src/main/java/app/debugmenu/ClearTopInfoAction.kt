/*
 * Route-info step that applies ClearTopFlagAction as the launch configuration.
 */
package app.debugmenu

import app.router.ActivityInfoBuilder

internal val ClearTopInfoAction: ActivityInfoBuilder.() -> Unit = {
    setLaunchConfig(ClearTopFlagAction)
}
