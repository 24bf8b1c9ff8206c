/*
 * Picasso load callback that ignores both success and errors, including any exception passed in.
 */
package app.bottomnav

import com.squareup.picasso.Callback

class EmptyPicassoCallback : Callback {
    override fun onSuccess() {
    }

    override fun onError(e: Exception?) {
    }
}
