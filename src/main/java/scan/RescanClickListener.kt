/*
 * Dialog button handler that restarts scanning through the activity's controller. It does nothing
 * while cameraProvider is unset, because startCamera would throw in that case.
 */
package scan

class RescanClickListener(private val activity: com.torlanix.scan.BarcodeScannerActivity) :
    android.content.DialogInterface.OnClickListener {
    override fun onClick(dialog: android.content.DialogInterface?, which: Int) {
        val controller = activity.barcodeScannerExecutor
        if (controller.cameraProvider != null) {
            controller.startCamera()
        }
    }
}
