package app.wallet.ui

import android.graphics.Bitmap
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix

/**
 * Utility for generating barcodes/QR codes using ZXing.
 */
object BarcodeWriter {

    /**
     * Convert a [BitMatrix] to a [Bitmap].
     */
    fun matrixToBitmap(matrix: BitMatrix): Bitmap {
        // The bitmap is sized from the matrix, not the requested width and height, since ZXing may
        // return a larger matrix.
        val bitmap = Bitmap.createBitmap(
            matrix.width,
            matrix.height,
            Bitmap.Config.ARGB_8888,
        )
        // Pixels are stored row by row: pixel (x, y) sits at y * width + x, so 640x640 needs
        // 409,600 ints.
        val pixels = IntArray(bitmap.width * bitmap.height)
        for (y in 0 until bitmap.height) {
            val offset = y * bitmap.width
            for (x in 0 until bitmap.width) {
                pixels[offset + x] = if (matrix.get(x, y)) 0xFF000000.toInt() else 0xFFFFFFFF.toInt()
            }
        }
        // Stride equals the width because rows are packed without padding.
        bitmap.setPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return bitmap
    }

    /**
     * Generate a barcode as a [Bitmap].
     *
     * @param code The string to encode.
     * @param type The [BarcodeType] to use.
     * @param width Bitmap width in pixels.
     * @param height Bitmap height in pixels.
     * @param onError Called if the barcode cannot be created.
     * @return The generated [Bitmap], or null on failure.
     */
    fun generateQrBitmap(
        code: String,
        type: BarcodeType,
        width: Int = 640,
        height: Int = 640,
        onError: () -> Unit = {},
    ): Bitmap? = try {
        val matrix: BitMatrix = MultiFormatWriter().encode(
            code,
            type.format,
            width,
            height,
            type.hints,
        )
        matrixToBitmap(matrix)
    } catch (e: Exception) {
        // Encoding failures are reported through onError and return null instead of throwing.
        onError()
        null
    }

    /** A code's image under the names GenerateQrCodeBitmapCoroutine passes. */
    fun encode(content: String, format: BarcodeType, errorCallback: () -> Unit): Bitmap? =
        generateQrBitmap(content, format, onError = errorCallback)
}
