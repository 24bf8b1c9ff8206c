package app.brivanor

import com.torlanix.data.model.brivanor.RegistrationSettingMember

/** Member-zone checks. */
object BrivaNorHelper {
    /** A registration setting the member settings can use: the shop has member registration on. */
    @JvmStatic
    fun isValidMember(member: RegistrationSettingMember?): Boolean = member != null && member.isEnableMemberRegister
}
