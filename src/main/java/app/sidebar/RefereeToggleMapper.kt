/*
 * Maps the result of the remote config referee toggle query to a single Boolean.
 */
package app.sidebar

import app.shopconfig.AppConfig
import com.torlanix.graphql.api.sidebar.Android_remoteConfig_getSidebarRefereeToggleQuery
import shopmodule.ModuleType

internal object RefereeToggleMapper : (Android_remoteConfig_getSidebarRefereeToggleQuery.Data) -> Boolean {
    override fun invoke(data: Android_remoteConfig_getSidebarRefereeToggleQuery.Data): Boolean {
        val remoteConfig = data.remoteConfig
        // If remoteConfig is null, is not the Android variant, or its flag is null, the Referee
        // module setting from AppConfig is used instead.
        return remoteConfig?.asAndroidRemoteConfig?.isSidebarRefereeEnabled
            ?: AppConfig.isModuleEnabled(ModuleType.Referee)
    }
}
