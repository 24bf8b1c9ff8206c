/*
 * Given a token, builds the call that asks for a phone's member registration status, wrapped by
 * RxSchedulers.ioToMain. The shop id comes from the repository, and the fixed "AndroidApp" and
 * "Mobile" values are sent along with it.
 */
package login

import com.google.android.exoplayer2.RxSchedulers
import com.torlanix.retrofit.TorlaNixApiClient

internal class RegisterStatusRequest(
    private val repository: LoginMainRepository,
    private val countryCode: String,
    private val cellPhone: String,
    private val tokenName: String,
) : Function1<String, Any> {
    override fun invoke(token: String): Any {
        // Arguments go in the service's order: shop, country, phone, token name, the two fixed
        // strings, then the token.
        return RxSchedulers.ioToMain(
            TorlaNixApiClient.instance.memberService.getTorlaNixMemberRegisterStatus(
                repository.shopId,
                countryCode,
                cellPhone,
                tokenName,
                "AndroidApp",
                "Mobile",
                token
            )
        )
    }
}
