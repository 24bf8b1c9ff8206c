/*
 * Models a scan outcome: a product barcode, a URL, or nothing found.
 */
package app.scan

sealed class ScanResult {
    data class ProductBarcode(val barcode: String) : ScanResult()
    data class UrlString(val url: String): ScanResult()
    object NoResult: ScanResult()
}
