// Stand-in for the LINE SDK's com.linecorp.linesdk.auth.LineLoginResult (not served by any Maven
// registry). Only failure results are ever made here: this build cannot sign anyone in to LINE.
package com.linecorp.linesdk.auth

import com.linecorp.linesdk.LineApiResponseCode

class LineLoginResult private constructor(
    val responseCode: LineApiResponseCode,
    val lineCredential: LineCredential?,
    val errorMessage: String?,
) {
    val isSuccess: Boolean get() = responseCode == LineApiResponseCode.SUCCESS

    class LineAccessToken(val tokenString: String)

    class LineCredential(val accessToken: LineAccessToken)

    companion object {
        /** A signed-in result with the LINE access token [token] (made only by tests). */
        @JvmStatic
        fun success(token: String): LineLoginResult =
            LineLoginResult(LineApiResponseCode.SUCCESS, LineCredential(LineAccessToken(token)), null)

        @JvmStatic
        fun canceledError(): LineLoginResult = LineLoginResult(LineApiResponseCode.CANCEL, null, null)

        @JvmStatic
        fun internalError(message: String): LineLoginResult =
            LineLoginResult(LineApiResponseCode.INTERNAL_ERROR, null, message)
    }
}
