package app.auth.request

import android.content.Context

/**
 * The sales attribution a login or account request carries (type, id, program code and activity
 * number of the referring sales associate), read from the "com.torlanix.salesattribution"
 * preferences by [build]. Each value is null when none was stored.
 */
class AuthRequestBuilder(context: Context) {

    private val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private var saType: String? = null
    private var saId: String? = null
    private var saProgramCode: String? = null
    private var saActivityNo: String? = null

    /** Reads the stored attribution into this builder. */
    /** The request, built (RegisterStatusObserver's name). */
    fun prepare(): AuthRequestBuilder = build()

    fun build(): AuthRequestBuilder {
        saType = prefs.getString(KEY_SA_TYPE, null)
        saId = prefs.getString(KEY_SA_ID, null)
        saProgramCode = prefs.getString(KEY_SA_PROGRAM_CODE, null)
        saActivityNo = prefs.getString(KEY_SA_ACTIVITY_NO, null)
        return this
    }

    /** Reads the stored attribution; what login screens build their request with. */
    fun withDefaults(): AuthRequestBuilder = build()

    fun saType(): String? = saType
    fun saId(): String? = saId
    fun saProgramCode(): String? = saProgramCode
    fun saActivityNo(): String? = saActivityNo

    /** The same four values under the names the login requests send them as. */
    fun requestType(): String? = saType
    fun requestId(): String? = saId
    fun requestName(): String? = saProgramCode
    fun requestValue(): String? = saActivityNo

    companion object {
        const val PREFS = "com.torlanix.salesattribution"
        const val KEY_SA_TYPE = "saType"
        const val KEY_SA_ID = "saId"
        const val KEY_SA_PROGRAM_CODE = "saProgramCode"
        const val KEY_SA_ACTIVITY_NO = "saActivityNo"
    }
}
