/*
 * Wraps the two suspend remote calls the coupon transfer screen needs: a phone number check parsed
 * through ResponseParser, and the country profile list for the configured country id.
 */
package coupon.transfer.ui

import android.content.Context
import api.coroutines.PromotionApi
import api.coroutines.CoroutineApiClient as RetrofitApiProvider
import com.torlanix.data.model.login.CheckPhoneNumberResult as CheckPhoneNumberResponse
import com.torlanix.data.model.login.CountryProfile
import config.AppConfig
import network.ResponseParser

/**
 * Remote calls used by the coupon transfer screen.
 */
class CouponTransferRepo(
    private val context: Context,
) {
    /**
     * The service receives the country code first and the phone number second, the reverse of this
     * method's parameter order.
     */
    suspend fun checkPhoneNumber(
        phoneNumber: String,
        countryCode: String
    ): CheckPhoneNumberResponse =
        ResponseParser.parse(
            RetrofitApiProvider.service().checkPhoneNumber(
                countryCode,
                phoneNumber
            )
        )

    suspend fun getCountryProfileList(): List<CountryProfile> {
        // If data is null, an empty list is returned.
        return PromotionApi.countryProfileList(
            AppConfig.countryId()
        ).data.orEmpty()
    }
}
