/*
 * Payload whose Gson JSON is passed to the settings route.
 */
package app.routing.extras

import com.torlanix.data.model.brivanor.RegistrationSettingMember

data class RegisterMustFillPageInfo(
    val isFromShoppingCart: Boolean,
    val mustFillInfo: RegistrationSettingMember
)
