package registration

import com.torlanix.data.model.brivanor.RegistrationSettingMember

/** Reads the shop's registration settings; with none loaded, no opt-in is asked. */
object RegistrationSettingHelper {
    /** The register pages show the opt-in options. */
    @JvmStatic
    fun isOptionsCheckEnabled(member: RegistrationSettingMember?): Boolean = member?.registrationSettingEntity?.isEnableOptIn == true

    /** The notification opt-in starts checked. */
    @JvmStatic
    fun isNotifyChecked(member: RegistrationSettingMember?): Boolean = member?.registrationSettingEntity?.isOptInDefaultChecked == true

    @JvmStatic
    fun needsOptIn(member: RegistrationSettingMember?): Boolean = isOptionsCheckEnabled(member)

    @JvmStatic
    fun needsOptInAgreement(member: RegistrationSettingMember?): Boolean = member?.registrationSettingEntity?.isEnableAgreement == true

    @JvmStatic
    fun isOptInSplit(member: RegistrationSettingMember?): Boolean = member?.registrationSettingEntity?.isEnableOptInSplit == true

    @JvmStatic
    fun needsInterested(member: RegistrationSettingMember?): Boolean = member?.registrationSettingEntity?.isEnableInterested == true
}
