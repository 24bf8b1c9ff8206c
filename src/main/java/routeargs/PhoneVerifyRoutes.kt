package routeargs

import android.os.Bundle
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router

/** Routes to the phone verification (SMS checksum) screen. */
object PhoneVerifyRoutes {

    private const val KEY = "routingLoginChecksumFragment"
    private const val ARGS = "com.torlanix.nineyirouter.args.LoginChecksumFragment."

    /**
     * The checksum screen for [phoneNumber] of [countryCode]/[countryProfileId]; [registerType] is
     * a LoginRegisterType value and [verifyToken] the token of a verification already under way.
     */
    @JvmStatic
    fun phoneVerificationCore(
        countryCode: String,
        countryProfileId: Int,
        phoneNumber: String,
        registerType: String,
        isThirdPartyAuthVerify: Boolean,
        isPhoneLogin: Boolean,
        verifyToken: String,
        isLineLogin: Boolean,
    ): RouteMeta {
        val meta = Router.build(KEY)
        meta.configureArgs { builder ->
            val bundle = builder.bundle ?: Bundle()
            bundle.putString(ARGS + "countryCode", countryCode)
            bundle.putInt(ARGS + "countryProfileId", countryProfileId)
            bundle.putString(ARGS + "phoneNumber", phoneNumber)
            bundle.putString(ARGS + "registerType", registerType)
            bundle.putBoolean(ARGS + "isThirdPartyAuthVerify", isThirdPartyAuthVerify)
            bundle.putBoolean(ARGS + "isPhoneLogin", isPhoneLogin)
            bundle.putString(ARGS + "verifyToken", verifyToken)
            bundle.putBoolean(ARGS + "isLineLogin", isLineLogin)
            builder.bundle = bundle
        }
        return meta
    }
}
