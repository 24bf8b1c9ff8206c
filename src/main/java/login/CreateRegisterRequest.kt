/*
 * Takes a token and builds the member register request for the phone and shop, wrapped by
 * RxSchedulers.ioToMain. Taking a token and returning a request fits it to a flatMap step that
 * follows a token fetch.
 */
package login

import com.google.android.exoplayer2.RxSchedulers
import com.torlanix.retrofit.TorlaNixApiClient

internal class CreateRegisterRequest(
    private val countryCode: String,
    private val areaId: Int,
    private val cellPhone: String,
    private val repository: LoginMainRepository
) : Function1<String, Any> {
    override fun invoke(token: String): Any {
        return RxSchedulers.ioToMain(
            TorlaNixApiClient.instance.memberService.createTorlaNixMemberRegisterRequest(
                countryCode,
                areaId,
                cellPhone,
                repository.shopId,
                token
            )
        )
    }

}
