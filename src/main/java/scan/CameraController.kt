/*
 * Binds a back-camera preview and a barcode analysis use case to the activity's lifecycle.
 * startCamera needs cameraProvider to be set first and throws otherwise. The analyzer runs on a
 * single background thread. A detected barcode first unbinds all use cases through
 * CameraUnbindCallback and then goes to onResult. The permission launcher is registered at
 * construction, so the controller has to be created before the activity is started.
 */
package scan

class CameraController(
    val owner: androidx.appcompat.app.AppCompatActivity,
    val previewView: androidx.camera.view.PreviewView,
    val onResult: (com.google.mlkit.vision.barcode.common.Barcode) -> Unit
) {
    val executor: java.util.concurrent.ExecutorService = java.util.concurrent.Executors.newSingleThreadExecutor()
    var cameraProvider: androidx.camera.lifecycle.ProcessCameraProvider? = null
    var camera: androidx.camera.core.Camera? = null
    val lensFacing: Int = androidx.camera.core.CameraSelector.LENS_FACING_BACK

    val permissionLauncher: androidx.activity.result.ActivityResultLauncher<String> =
        owner.registerForActivityResult<String, Boolean>(
            androidx.activity.result.contract.ActivityResultContracts.RequestPermission(),
            com.google.firebase.crashlytics.internal.common.CameraPermissionCallback(this, 2)
        )

    fun startCamera() {
        val provider = cameraProvider ?: throw IllegalStateException("Camera initialization failed.")

        val cameraSelector = androidx.camera.core.CameraSelector.Builder()
            .requireLensFacing(lensFacing)
            .build()

        val preview = androidx.camera.core.Preview.Builder()
            .build()
        preview.setSurfaceProvider(previewView.surfaceProvider)

        // Keep-only-latest drops frames that arrive while analysis is busy, so the single executor
        // thread never builds a backlog.
        val imageAnalysis = androidx.camera.core.ImageAnalysis.Builder()
            .setBackpressureStrategy(androidx.camera.core.ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()

        imageAnalysis.setAnalyzer(
            executor,
            BarcodeAnalyzer(CameraUnbindCallback(this@CameraController, onResult))
        )

        try {
            // Unbinding first means a repeated call, such as a rescan, does not bind the same use
            // cases twice.
            provider.unbindAll()
            camera = provider.bindToLifecycle(owner, cameraSelector, preview, imageAnalysis)
        } catch (e: Exception) {
            // When binding fails, camera stays null and the user only sees a toast.
            camera = null
            android.util.Log.e("CameraController", "Use case binding failed", e)
            android.widget.Toast.makeText(owner, "Unable to start the camera.", android.widget.Toast.LENGTH_LONG).show()
        }
    }
}
