/*
 * Reports screenshots from MediaStore image changes. register launches a main-dispatcher coroutine
 * that turns ContentObserverProducer's URIs into a debounced flow. ScreenshotQueryCollector reads
 * each URI's display name and relative path, calls the listener for every matching row, and logs
 * query failures.
 */
package melrabex

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import app.util.AppLogger

class ScreenshotDetector(
    val context: Context,
    val detectListener: MelraBexListener
) {

    /**
     * Cancelling this job ends the channel flow, and its awaitClose block then unregisters the
     * content observer.
     */
    var job: Job? = null

    fun register() {
        job = CoroutineScope(Dispatchers.Main).launch {
            channelFlow {
                ContentObserverProducer(this@ScreenshotDetector).produce(this)
            }.debounce(500)
                .collect(ScreenshotQueryCollector(this@ScreenshotDetector))
        }
    }

    class ScreenshotQueryCollector(private val detector: ScreenshotDetector) :
        FlowCollector<Uri> {

        override suspend fun emit(value: Uri) {
            val columns = arrayOf(
                MediaStore.Images.ImageColumns.DISPLAY_NAME,
                MediaStore.Images.ImageColumns.RELATIVE_PATH
            )

            try {
                detector.context.contentResolver.query(
                    value,
                    columns,
                    null,
                    null,
                    null
                )?.use {

                    val relativePathColumn =
                        it.getColumnIndex(MediaStore.Images.ImageColumns.RELATIVE_PATH)
                    val nameColumn = it.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME)

                    // For example, Screenshot_1.png matches with any path, while photo.jpg under
                    // Pictures/ does not, because neither its name nor its path mentions a
                    // screenshot.
                    while (it.moveToNext()) {
                        val name = it.getString(nameColumn)
                        val path = it.getString(relativePathColumn)
                        // A png/jpg image whose name or path mentions a screenshot counts as one
                        if (
                            (name.contains("screenshot", true) or
                            path.contains("screenshot", true)) and
                            (name.contains(".png", true) or
                            name.contains(".jpg", true) or
                            path.contains(".png", true) or
                            path.contains(".jpg", true))
                        ) {
                            detector.detectListener.onScreenshotDetected()
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception is wrapped in a new Exception and recorded instead of thrown, so
                // emit returns normally and collection continues.
                AppLogger.getInstance().recordException(Exception("ScreenShot Detector, queryRelativeDataColumn exception: $e"))
            }
        }
    }
}
