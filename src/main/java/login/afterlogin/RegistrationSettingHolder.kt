/*
 * Process-wide mutable setting read by both handlers; null means none loaded.
 */
package login.afterlogin

import com.torlanix.data.model.brivanor.RegistrationSettingMember

object RegistrationSettingHolder {
    var registrationSetting: RegistrationSettingMember? = null
}
