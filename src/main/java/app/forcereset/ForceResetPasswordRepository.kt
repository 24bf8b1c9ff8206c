/*
 * Sends one reset request and returns the parsed body. The request carries the member's stored
 * country, phone and member type, the new password, fixed client labels, the app version and four
 * optional fields read from the auth builder.
 */
package app.forcereset

import api.coroutines.CoroutineApiClient
import app.auth.request.AuthRequestBuilder
import com.torlanix.data.model.login.LoginReturnCode
import config.AppConfig

class ForceResetPasswordRepository(
    val countryCode: String,
    val countryId: Int,
    val cellPhone: String,
    val memberType: Int
) {

    suspend fun resetPassword(response: String, authToken: AuthRequestBuilder?): LoginReturnCode? {
        val version = AppConfig.getVersion()
        // A null builder sends all four of these fields as null.
        val saType = authToken?.saType()
        val saId = authToken?.saId()
        val saProgramCode = authToken?.saProgramCode()
        val saActivityNo = authToken?.saActivityNo()
        val invoke =
            CoroutineApiClient.service()
                .finishTorlaNixMemberResetPasswordKt(
                    countryCode,
                    countryId,
                    cellPhone,
                    response,
                    memberType,
                    "AndroidApp",
                    "Mobile",
                    version,
                    saType,
                    saId,
                    saProgramCode,
                    saActivityNo
                )

        // Null when the call or its body is null.
        return invoke?.body()
    }
}
