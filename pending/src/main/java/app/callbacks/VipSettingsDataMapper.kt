package app.callbacks

import app.data.ReturnCode2
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettings

/**
 * Returns the settings data only for return code API0001; any other code gives null.
 */
internal object VipSettingsDataMapper : (VIPMemberDisplaySettings) -> VIPMemberDisplaySettings? {
    override fun invoke(settings: VIPMemberDisplaySettings): VIPMemberDisplaySettings? = when (settings.returnCode) {
        ReturnCode2.API0001.toString() -> settings.data
        else -> null
    }
}
