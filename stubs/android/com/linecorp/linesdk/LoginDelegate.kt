// Stand-in for the LINE SDK's com.linecorp.linesdk.LoginDelegate (not served by any Maven
// registry). It only routes activity results back; since nothing here ever starts a LINE sign-in,
// no result is ever claimed.
package com.linecorp.linesdk

import android.content.Intent

interface LoginDelegate {
    /** Returns true when the result belonged to a LINE sign-in started by this delegate. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic
        fun create(): LoginDelegate = object : LoginDelegate {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false
        }
    }
}
