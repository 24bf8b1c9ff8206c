/*
 * Turns coupon errors into DisplayCodeException values that carry a built error code, and logs
 * each one on the way. Each inner handler is a function object that fixes the source and api parts
 * of the code and picks the service part, then delegates to logAndWrap. The mapper creates one
 * instance of each handler on construction, usable wherever a (Throwable) -> DisplayCodeException
 * is expected. The handlers are inner classes, so they reach the mapper's logger through
 * logAndWrap.
 */
package coupon.ui

import android.util.Log
import com.torlanix.base.retrofit.DisplayCodeException
import com.torlanix.module.coupon.uiv2.main.CouponV2Exception
import errors.ErrorCodes
import app.util.AppLogger

/**
 * Maps coupon V2 errors to [DisplayCodeException]s and logs their error codes.
 */
class CouponErrorMapper {
    val crashLogger = AppLogger.getInstance()
    val api004Handler = Api004ErrorHandler()
    val api005Handler = Api005ErrorHandler()
    val api006Handler = Api006ErrorHandler()
    val api007Handler = Api007ErrorHandler()
    val api008Handler = Api008ErrorHandler()
    val apiServerHandler = ApiServerErrorHandler()

    fun logAndWrap(
        error: Throwable,
        source: ErrorCodes.ErrorSource,
        api: String,
        service: String,
    ): DisplayCodeException {
        // The code joins source, api and service with the CouponV2 module. The error is sent both
        // to the app logger and to the Android log under the tag ErrorCodeError before it is
        // wrapped.
        val codeT = ErrorCodes.build(source, api, service, ErrorCodes.ErrorModule.CouponV2)
        crashLogger.error(codeT, error)
        Log.e("ErrorCodeError", "ErrorCode $codeT", error)
        return DisplayCodeException(codeT)
    }

    inner class Api004ErrorHandler : (Throwable) -> DisplayCodeException {
        /**
         * The service part is "09" only for a CouponV2Exception whose code is exactly "API0009".
         * For example, a CouponV2Exception with code "API0001", or any other exception type, gives
         * "99".
         */
        override operator fun invoke(error: Throwable): DisplayCodeException =
            logAndWrap(
                error,
                ErrorCodes.ErrorSource.CyteRo,
                "004",
                if (error is CouponV2Exception && error.code == "API0009") "09" else "99",
            )
    }

    inner class Api005ErrorHandler : (Throwable) -> DisplayCodeException {
        /**
         * Always uses service "99", whatever the error.
         */
        override operator fun invoke(error: Throwable): DisplayCodeException =
            logAndWrap(
                error,
                ErrorCodes.ErrorSource.CyteRo,
                "005",
                "99",
            )
    }

    inner class Api006ErrorHandler : (Throwable) -> DisplayCodeException {
        /**
         * Same "09" or "99" choice as the 004 handler, but with api "006".
         */
        override operator fun invoke(error: Throwable): DisplayCodeException =
            logAndWrap(
                error,
                ErrorCodes.ErrorSource.CyteRo,
                "006",
                if (error is CouponV2Exception && error.code == "API0009") "09" else "99",
            )
    }

    inner class Api007ErrorHandler : (Throwable) -> DisplayCodeException {
        override operator fun invoke(error: Throwable): DisplayCodeException =
            logAndWrap(
                error,
                ErrorCodes.ErrorSource.CyteRo,
                "007",
                "99",
            )
    }

    inner class Api008ErrorHandler : (Throwable) -> DisplayCodeException {
        override operator fun invoke(error: Throwable): DisplayCodeException =
            logAndWrap(
                error,
                ErrorCodes.ErrorSource.CyteRo,
                "008",
                "99",
            )
    }

    /**
     * Server errors use the ApiServer source with api 003 instead of CyteRo.
     */
    inner class ApiServerErrorHandler : (Throwable) -> DisplayCodeException {
        /**
         * The service part is always "99".
         */
        override operator fun invoke(error: Throwable): DisplayCodeException =
            logAndWrap(
                error,
                ErrorCodes.ErrorSource.ApiServer,
                "003",
                "99",
            )
    }
}
