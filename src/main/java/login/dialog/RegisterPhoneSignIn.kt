package login.dialog

import com.torlanix.module.login.socialsignin.SocialSignInRegisterViewModel

/**
 * Registers the confirmed number of a third-party (phone) sign-in (member.picker.ActionClickListener
 * branch 4): the same cell-phone bind call as [registerSocialSignIn].
 */
suspend fun registerPhoneSignIn(
    isCallByApi: Boolean,
    vm: SocialSignInRegisterViewModel,
    countryCode: String,
    countryId: Int,
    cellPhone: String,
) = registerSocialSignIn(isCallByApi, vm, countryCode, countryId, cellPhone)
