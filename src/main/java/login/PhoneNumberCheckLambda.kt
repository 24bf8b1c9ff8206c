/*
 * Builds the phone number's register-status request from each reCAPTCHA token, in the
 * token-to-request shape that FlatMapAdapter takes.
 */
package login

import com.google.android.exoplayer2.RxSchedulers
import com.torlanix.retrofit.TorlaNixApiClient

/** Maps a reCAPTCHA token to the phone number's register-status check. */
internal class PhoneNumberCheckLambda(
    private val repository: LoginMainRepository,
    private val countryCode: String,
    private val profileId: String,
    private val phoneNumber: String,
) : Function1<String, Any> {
    /**
     * Typed as Any because FlatMapAdapter casts the result to its Publisher. repository.shopId is
     * read at each call, and the other fields are fixed at construction.
     */
    override fun invoke(token: String): Any = RxSchedulers.ioToMain(
        TorlaNixApiClient.instance.memberService.getTorlaNixMemberRegisterStatusWithToken(
            repository.shopId, countryCode, profileId, phoneNumber, token
        )
    )
}
