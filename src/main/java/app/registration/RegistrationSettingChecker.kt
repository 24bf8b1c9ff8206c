package app.registration

import com.torlanix.data.model.brivanor.RegistrationSettingMember

/** Reads whether the shop's registration settings ask the member to fill in more data. */
object RegistrationSettingChecker {
    /** The shop has the member registration settings on. */
    @JvmStatic
    fun isEnabled(member: RegistrationSettingMember?): Boolean = member?.isEnableMemberRegister == true

    /** The settings name fields the member must fill in. */
    @JvmStatic
    fun hasRequiredItems(member: RegistrationSettingMember?): Boolean = !member?.mustFillColumns.isNullOrEmpty()

    /** The settings name custom fields of the shop. */
    @JvmStatic
    fun hasCustomItems(member: RegistrationSettingMember?): Boolean = !member?.customColumns.isNullOrEmpty()

    /** The server says the member has not filled in all of them yet. */
    @JvmStatic
    fun isIncomplete(member: RegistrationSettingMember?): Boolean = member?.isNeedFillData == true
}
