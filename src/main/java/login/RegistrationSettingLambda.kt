package login

import com.torlanix.data.model.brivanor.VIPMemberRegistrationSetting
import login.afterlogin.RegistrationSettingHolder

/**
 * Stores the member registration setting from the response for later use.
 */
internal object RegistrationSettingLambda : (VIPMemberRegistrationSetting) -> Unit {
    override fun invoke(registrationSettingRoot: VIPMemberRegistrationSetting) {
        // A response without data leaves the previously held setting unchanged.
        registrationSettingRoot.data?.let {
            // The setting is kept in a shared holder, so it outlives this response.
            RegistrationSettingHolder.registrationSetting = it.registrationSettingMember
        }
    }
}
