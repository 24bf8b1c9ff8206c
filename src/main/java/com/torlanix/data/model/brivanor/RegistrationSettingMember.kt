package com.torlanix.data.model.brivanor

/** The shop's member registration settings (what the register pages ask for). */
class RegistrationSettingMember(val registrationSettingEntity: RegistrationSettingEntity? = null)

/** The opt-in switches of the shop's registration. */
class RegistrationSettingEntity(
    val isEnableOptIn: Boolean = false,
    val isOptInDefaultChecked: Boolean = false,
    val isEnableAgreement: Boolean = false,
    val isEnableOptInSplit: Boolean = false,
    val isEnableInterested: Boolean = false,
)
