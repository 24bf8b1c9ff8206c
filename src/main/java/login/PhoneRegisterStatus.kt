package login

import com.google.gson.annotations.SerializedName

/** A member API answer: its return code, message and data. */
data class ShopMembershipResponse<T>(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: T,
)

/** Whether a phone number is a member, and how many more SMS codes it may ask for. */
data class PhoneNumberRegisterStatus(
    @SerializedName("IsRegistered") val isRegistered: Boolean = false,
    @SerializedName("RequestResendOtpTimes") val requestResendOtpTimes: Int = 0,
)

/** The number typed for [countryCode] is not a phone number: empty, or not 6 to 15 digits. */
class PhoneValidator(countryCode: String, cellPhone: String) {
    val isValidError: Boolean = countryCode.isEmpty() || !cellPhone.matches(Regex("[0-9]{6,15}"))
}

/** The phone number of the login or sign-up under way. */
class SignUpSession private constructor() {
    var countryCode: String? = null
    var cellphone: String? = null

    companion object {
        private val session = SignUpSession()

        @JvmStatic
        fun getSession(): SignUpSession = session
    }
}

/** A subscriber whose answers go to [onPostExecute]. */
abstract class RxSubscriber<T> : app.rx.SubscriberBase<T>() {
    abstract fun onPostExecute(response: T)

    override fun onNext(t: T) = onPostExecute(t)
}
