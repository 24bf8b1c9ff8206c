package scan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.scan.ScanResult
import com.google.mlkit.vision.barcode.common.Barcode

/**
 * Turns the scanner's first code into a [ScanResult]: a URL code gives
 * [ScanResult.UrlString], a product code (EAN-13, EAN-8, UPC-A) [ScanResult.ProductBarcode], any other
 * code [ScanResult.NoResult]. Codes arrive on the analysis thread; the result is posted to the main one.
 */
class ScanViewModel(val repository: ScanRepository) : ViewModel() {
    val results = MutableLiveData<ScanResult?>()

    fun onBarcodeDetected(barcode: Barcode) {
        val raw = barcode.rawValue.orEmpty()
        results.postValue(
            when {
                barcode.valueType == Barcode.TYPE_URL -> ScanResult.UrlString(raw)
                barcode.format in PRODUCT_FORMATS -> ScanResult.ProductBarcode(raw)
                else -> ScanResult.NoResult
            }
        )
    }

    private companion object {
        val PRODUCT_FORMATS = setOf(Barcode.FORMAT_EAN_13, Barcode.FORMAT_EAN_8, Barcode.FORMAT_UPC_A)
    }
}
