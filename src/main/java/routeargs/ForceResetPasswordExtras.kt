package routeargs

import android.os.Bundle

/** ForceResetPasswordFragment's member: country code, country profile id, phone number and member type. */
class ForceResetPasswordExtras(
    private val countryCode: String,
    private val countryId: Int,
    private val cellPhone: String,
    private val memberType: Int,
) : RouteExtras() {
    override fun fill(bundle: Bundle) {
        bundle.putString(KEY_COUNTRY_CODE, countryCode)
        bundle.putInt(KEY_COUNTRY_ID, countryId)
        bundle.putString(KEY_CELL_PHONE, cellPhone)
        bundle.putInt(KEY_MEMBER_TYPE, memberType)
    }

    companion object {
        const val KEY_COUNTRY_CODE = "com.torlanix.nineyirouter.args.ForceResetPasswordFragment.countryCode"
        const val KEY_COUNTRY_ID = "com.torlanix.nineyirouter.args.ForceResetPasswordFragment.countryId"
        const val KEY_CELL_PHONE = "com.torlanix.nineyirouter.args.ForceResetPasswordFragment.cellPhone"
        const val KEY_MEMBER_TYPE = "com.torlanix.nineyirouter.args.ForceResetPasswordFragment.memberType"
    }
}
