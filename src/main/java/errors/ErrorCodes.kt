package errors

/** Error codes that tag a failure with where it happened. */
object ErrorCodes {
    enum class ErrorCode(val code: String) {
        /** Raised while the welcome page starts the app. */
        WelcomePage("WP")
    }

    /** Where a failure came from; its code starts the shown error code. */
    enum class ErrorSource(val code: String) {
        /** The web API answered with no usable result. */
        ApiServer("A"),

        /** The CDN answered with no usable result. */
        CDN("C"),

        /** A coupon call answered with a refusal. */
        CyteRo("C"),
    }

    /**
     * The message shown for a failure without a message of its own: the data error text with the
     * error code (source, area and call, e.g. "A031-01"), and the detail when there is one.
     */
    @JvmStatic
    fun errorMessage(source: ErrorSource, area: String, call: String, detail: String?): String {
        val text = app.callbacks.AppContextHolder.context.getString(com.torlanix.R.string.data_error)
        return "$text (${source.code}$area-$call)" + (detail?.let { " $it" } ?: "")
    }

    /** The areas of an error code. */
    enum class Module(val code: String) { BrivaNor("31") }

    /** The error code of a failed call: source, area and call (e.g. "A31-001"), and the error. */
    @JvmStatic
    fun format(source: ErrorSource, apiCode: String, errorCode: String, module: Module): String =
        "${source.code}${module.code}-$apiCode-$errorCode"

    /** The app area a failure happened in; its code follows the source's. */
    enum class ErrorModule(val code: String) {
        CouponV2("CP"),
    }

    /** The error code of a failure: source, area, call and service (e.g. "CCP004-09"). */
    @JvmStatic
    fun build(source: ErrorSource, api: String, service: String, module: ErrorModule): String =
        "${source.code}${module.code}$api-$service"
}
