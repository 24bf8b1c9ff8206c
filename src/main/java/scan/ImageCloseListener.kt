/*
 * Closes the camera frame once its ML Kit task completes, whether the task succeeded or failed.
 */
package scan

class ImageCloseListener<T>(
    private val imageProxy: androidx.camera.core.ImageProxy
) : com.google.android.gms.tasks.OnCompleteListener<T> {
    override fun onComplete(task: com.google.android.gms.tasks.Task<T>) {
        imageProxy.close()
    }
}
