/*
 * Runs one of four actions on a single target when executed, chosen by the code a: 0 issues the
 * next request on a TakePictureManager, 1 and 2 hand the target to static helpers, and any other
 * code pauses a web player by loading a JavaScript URL.
 */
package androidx.camera.core.imagecapture

import com.facebook.internal.FetchedAppGateKeepersManager
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import webplayer.WebPlayerHost

// Runs the action selected by [a] on the target [b].
class m_2(val b: Any, val a: Int) : Runnable {
    override fun run() {
        // Each branch casts b to the type its code expects, so a mismatched pair throws
        // ClassCastException when run.
        when (a) {
            0 -> {
                val takePictureManager: TakePictureManager = (b as TakePictureManager)
                takePictureManager.issueNextRequest()
            }
            1 -> {
                FetchedAppGateKeepersManager.a(b as FetchedAppGateKeepersManager.Callback)
            }
            2 -> {
                StyledPlayerControlView.b(b as StyledPlayerControlView)
            }
            else -> {
                val webPlayerHost = b as WebPlayerHost
                webPlayerHost.loadUrl("javascript:pauseVideo()")
            }
        }
    }
}
