// Stand-in for the LINE SDK's com.linecorp.linesdk.Scope (not served by any Maven registry): the
// OAuth scopes a LINE sign-in may ask for.
package com.linecorp.linesdk

class Scope private constructor(val code: String) {
    companion object {
        @JvmField
        val PROFILE = Scope("profile")

        @JvmField
        val OPENID_CONNECT = Scope("openid")
    }
}
