/*
 * Turns MediaStore image changes into a coroutine channel. produce registers a MediaObserver for
 * external images, including descendant URIs, and the observer sends each changed URI into the
 * producer scope. produce then suspends until the channel closes, and UnregisterObserver removes
 * the observer at that point.
 */
package melrabex

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ContentObserverProducer(private val detector: ScreenshotDetector) {

    suspend fun produce(producerScope: ProducerScope<Uri>) {

        // The observer's callbacks are posted on the main looper.
        val handler = Handler(Looper.getMainLooper())

        val observer = MediaObserver(producerScope, handler)

        detector.context.contentResolver?.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer
        )

        producerScope.awaitClose(UnregisterObserver(detector, observer))
    }

    class MediaObserver(
        private val producerScope: ProducerScope<Uri>,
        handler: Handler
    ) : ContentObserver(handler) {

        override fun onChange(selfChange: Boolean, uri: Uri?) {
            uri?.also {
                // trySend does not suspend, and its result is ignored, so a URI that cannot be
                // sent, such as after the channel closed, is dropped.
                producerScope.trySend(it)
            }
        }
    }

    class UnregisterObserver(
        private val detector: ScreenshotDetector,
        private val observer: MediaObserver
    ) : () -> Unit {

        override fun invoke() {
            detector.context.contentResolver?.unregisterContentObserver(observer)
        }
    }
}
