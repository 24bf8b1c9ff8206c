/*
 * Runs ML Kit barcode detection on each camera frame and passes the first barcode with a non-empty
 * raw value to the callback. Each frame goes to the scanner client asynchronously. Separate
 * listener objects handle success, failure and completion. The completion listener closes the
 * frame so that CameraX can deliver the next one.
 */
package scan

import util.ScanFailureListener

class BarcodeAnalyzer(private val onBarcodeDetected: (com.google.mlkit.vision.barcode.common.Barcode) -> Unit) :
    androidx.camera.core.ImageAnalysis.Analyzer {
    /**
     * Detection is limited to these six formats, so a barcode in any other format is never
     * reported.
     */
    private val scannerOptions = com.google.mlkit.vision.barcode.BarcodeScannerOptions.Builder()
        .setBarcodeFormats(
            com.google.mlkit.vision.barcode.common.Barcode.FORMAT_QR_CODE,
            com.google.mlkit.vision.barcode.common.Barcode.FORMAT_CODE_128,
            com.google.mlkit.vision.barcode.common.Barcode.FORMAT_CODE_39,
            com.google.mlkit.vision.barcode.common.Barcode.FORMAT_EAN_13,
            com.google.mlkit.vision.barcode.common.Barcode.FORMAT_EAN_8,
            com.google.mlkit.vision.barcode.common.Barcode.FORMAT_UPC_A
        )
        .build()

    private val scannerClient = com.google.mlkit.vision.barcode.BarcodeScanning.getClient(scannerOptions)

    @android.annotation.SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: androidx.camera.core.ImageProxy) {
        val media = imageProxy.image ?: return

        val image =
            com.google.mlkit.vision.common.InputImage.fromMediaImage(media, imageProxy.imageInfo.rotationDegrees)

        scannerClient.process(image)
            .addOnSuccessListener(SuccessCallbackAdapter { result ->
                @Suppress("UNCHECKED_CAST")
                val barcodes = result as List<com.google.mlkit.vision.barcode.common.Barcode>
                // Results whose raw value is null or empty are skipped. If none qualify, the
                // callback is not called for this frame.
                barcodes.firstOrNull { !it.rawValue.isNullOrEmpty() }?.let(onBarcodeDetected)
            })
            .addOnFailureListener(ScanFailureListener())
            .addOnCompleteListener(ImageCloseListener(imageProxy))
    }
}
