/*
 * Stand-in for ML Kit's barcode scanning (com.google.mlkit:barcode-scanning), which the registry
 * doesn't serve. The scanner reads the code that the stand-in camera's frame carries
 * (androidx.camera.core.StandInFrame): an http(s) link reads as a QR code of type URL, 8 or 13
 * digits as an EAN code of a product, 12 digits as UPC-A, other letters and digits (with - . /)
 * as CODE_128, anything else as a QR code of text. A format left out of the options is not read.
 */
package com.google.mlkit.vision.barcode

import androidx.camera.core.StandInFrame
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class BarcodeScannerOptions private constructor(val formats: Set<Int>) {
    class Builder {
        private val formats = HashSet<Int>()
        fun setBarcodeFormats(format: Int, vararg moreFormats: Int): Builder = apply {
            formats.add(format)
            formats.addAll(moreFormats.toList())
        }
        fun build() = BarcodeScannerOptions(formats)
    }
}

class BarcodeScanner internal constructor(private val options: BarcodeScannerOptions) {
    fun process(image: InputImage): Task<List<Barcode>> {
        val code = (image.mediaImage as? StandInFrame)?.code ?: return Tasks.forResult(emptyList())
        val barcode = when {
            code.startsWith("http://") || code.startsWith("https://") -> Barcode(code, Barcode.FORMAT_QR_CODE, Barcode.TYPE_URL)
            code.matches(Regex("\\d{13}|\\d{8}")) ->
                Barcode(code, if (code.length == 13) Barcode.FORMAT_EAN_13 else Barcode.FORMAT_EAN_8, Barcode.TYPE_PRODUCT)
            code.matches(Regex("\\d{12}")) -> Barcode(code, Barcode.FORMAT_UPC_A, Barcode.TYPE_PRODUCT)
            code.matches(Regex("[A-Za-z0-9./-]+")) -> Barcode(code, Barcode.FORMAT_CODE_128, Barcode.TYPE_TEXT)
            else -> Barcode(code, Barcode.FORMAT_QR_CODE, Barcode.TYPE_TEXT)
        }
        return Tasks.forResult(if (barcode.format in options.formats) listOf(barcode) else emptyList())
    }
}

object BarcodeScanning {
    @JvmStatic
    fun getClient(options: BarcodeScannerOptions) = BarcodeScanner(options)
}
