/*
 * Wraps a barcode callback so that the controller's use cases are unbound before the barcode is
 * passed on, which stops further analysis.
 */
package scan

import com.google.mlkit.vision.barcode.common.Barcode

class CameraUnbindCallback(
    private val cameraController: scan.CameraController,
    private val onBarcodeDetected: (Barcode) -> Unit
) : (Barcode) -> Unit {
    override fun invoke(barcode: Barcode) {
        cameraController.cameraProvider?.unbindAll()
        onBarcodeDetected(barcode)
    }
}
