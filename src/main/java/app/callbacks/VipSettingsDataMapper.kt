/*
 * Returns the settings data only when returnCode equals API0001's string form. Any other code
 * gives null.
 */
package app.callbacks

import api.ReturnCode as ReturnCode2
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettings
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettingsData

internal object VipSettingsDataMapper : (VIPMemberDisplaySettings) -> VIPMemberDisplaySettingsData? {
    override fun invoke(settings: VIPMemberDisplaySettings): VIPMemberDisplaySettingsData? = when (settings.returnCode) {
        ReturnCode2.API0001.toString() -> settings.data
        else -> null
    }
}
