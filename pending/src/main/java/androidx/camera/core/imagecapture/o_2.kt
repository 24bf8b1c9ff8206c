/*
 * Holds an action code and two arguments and performs the selected action when executed. Codes 0
 * and 1 pass both arguments, cast to their expected types, to static helpers. Every other code
 * treats b as a web player and c as a PlaybackRate, and sets the player's speed through a
 * JavaScript URL.
 */
package androidx.camera.core.imagecapture

import androidx.camera.core.ImageCaptureException
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderCounters
import playback.PlaybackRate
import webplayer.WebPlayerHost

// Runs the action selected by [a] with the arguments [b] and [c].
class o_2(
    val a: Int,
    val b: Any,
    val c: Any
) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                TakePictureRequest.a(b as TakePictureRequest, c as ImageCaptureException)
            }
            1 -> {
                AudioRendererEventListener.EventDispatcher.b(
                    b as AudioRendererEventListener.EventDispatcher, c as DecoderCounters)
            }
            else -> {
                val webPlayerHost = b as WebPlayerHost
                val playbackRate: PlaybackRate = c as PlaybackRate
                // UNKNOWN falls back to normal speed, and the when covers every enum constant, so
                // a new rate fails to compile until mapped; RATE_1_5 yields
                // "javascript:setPlaybackRate(1.5)".
                val rate = when (playbackRate) {
                    PlaybackRate.UNKNOWN, PlaybackRate.RATE_1 -> 1.0f
                    PlaybackRate.RATE_0_25 -> 0.25f
                    PlaybackRate.RATE_0_5 -> 0.5f
                    PlaybackRate.RATE_1_5 -> 1.5f
                    PlaybackRate.RATE_2 -> 2.0f
                }
                webPlayerHost.loadUrl("javascript:setPlaybackRate($rate)")
            }
        }
    }
}
