package loginchecksum

import com.torlanix.retrofit.TorlaNixApiClient
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The SMS-code login and registration's server calls (paths chosen by us: no file
 * names them): send a code by SMS or voice call, check it, the shop's password rules, and the new
 * member's registration.
 */
interface SmsLoginApi {
    @POST("webapi/MemberV2/SendVerifyCode")
    suspend fun sendVerifyCode(@Body request: Map<String, @JvmSuppressWildcards Any?>): SmsReturnCode

    @POST("webapi/MemberV2/CheckVerifyCode")
    suspend fun checkVerifyCode(@Body request: Map<String, @JvmSuppressWildcards Any?>): SmsReturnCode

    @GET("webapi/MemberV2/GetPasswordRule")
    suspend fun getPasswordRule(@Query("shopId") shopId: Int, @Query("version") versionCode: Int): PasswordRule

    @POST("webapi/MemberV2/RegisterMember")
    suspend fun registerMember(@Body request: Map<String, @JvmSuppressWildcards Any?>): SmsReturnCode

    companion object {
        @JvmStatic
        fun service(): SmsLoginApi = TorlaNixApiClient.create(SmsLoginApi::class.java)
    }
}

/** An answer of the calls above: the return code, the message to show for it, and the member id once logged in. */
data class SmsReturnCode(
    val ReturnCode: String? = null,
    val Message: String = "",
    val MemberId: Long = 0L,
)

/** The shop's password rule: its length ([LengthRule]) and characters ([Rule]) described, and the lengths allowed. */
data class PasswordRule(
    val LengthRule: String = "",
    val Rule: String = "",
    val MinLength: Int = 1,
    val MaxLength: Int = 128,
)
