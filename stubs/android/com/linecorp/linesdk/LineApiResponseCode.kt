// Stand-in for the LINE SDK's com.linecorp.linesdk.LineApiResponseCode (not served by any Maven
// registry): the outcome codes of a LINE sign-in.
package com.linecorp.linesdk

enum class LineApiResponseCode {
    SUCCESS,
    CANCEL,
    AUTHENTICATION_AGENT_ERROR,
    SERVER_ERROR,
    NETWORK_ERROR,
    INTERNAL_ERROR,
}
