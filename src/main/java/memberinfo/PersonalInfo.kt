package memberinfo

import app.brivanor.model.MemberPersonalInfo

/** The member's info with another avatar. */
object PersonalInfo {
    fun withAvatarUrl(info: MemberPersonalInfo, avatarUrl: String): MemberPersonalInfo = info.copy(url = avatarUrl)
}
