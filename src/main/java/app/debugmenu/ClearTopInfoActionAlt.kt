/*
 * Route-info step that applies ClearTopFlagActionAlt as the launch configuration.
 */
package app.debugmenu

import app.router.ActivityInfoBuilder

internal val ClearTopInfoActionAlt: ActivityInfoBuilder.() -> Unit = {
    setLaunchConfig(ClearTopFlagActionAlt)
}
