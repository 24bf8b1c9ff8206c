/*
 * Turns a token into the reset-password request for a phone and shop and returns it as a
 * Publisher. CountryLoginResultHandler passes it to flatMap in that form, through FlatMapAdapter.
 */
package login

import com.google.android.exoplayer2.RxSchedulers
import com.torlanix.retrofit.TorlaNixApiClient
import org.reactivestreams.Publisher

internal class ResetPasswordRequest(
    private val countryCode: String,
    private val areaId: Int,
    private val cellPhone: String,
    private val repository: LoginMainRepository
) : Function1<String, Publisher<*>> {
    override fun invoke(token: String): Publisher<*> {
        // Unlike the register request, this call also sends the fixed "AndroidApp" and "Mobile"
        // values just before the token.
        return RxSchedulers.ioToMain(
            TorlaNixApiClient.instance.memberService.createTorlaNixMemberResetPasswordRequest(
                countryCode,
                areaId,
                cellPhone,
                repository.shopId,
                "AndroidApp",
                "Mobile",
                token
            )
        )
    }
}
