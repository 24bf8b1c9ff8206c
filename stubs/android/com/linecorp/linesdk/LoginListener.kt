// Stand-in for the LINE SDK's com.linecorp.linesdk.LoginListener (not served by any Maven
// registry): the callback pair a LINE LoginButton reports to.
package com.linecorp.linesdk

import com.linecorp.linesdk.auth.LineLoginResult

interface LoginListener {
    fun onLoginSuccess(result: LineLoginResult)

    fun onLoginFailure(result: LineLoginResult)
}
