/*
 * Encodes text as a barcode in a named ZXing format and turns the bit matrix into a
 * black-and-white bitmap. The bitmap, or null when encoding fails, goes to a QrCodeListener. The
 * companion gives a size of half the screen width.
 */
package prompt

import android.graphics.Bitmap
import android.graphics.Color
import androidx.fragment.app.FragmentActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import qrcode.QrCodeListener

/** Draws a code of the given format and size and hands it to the listener. */
class PromptDialog {
    fun show(listener: QrCodeListener, width: Int, height: Int, content: String, format: String, margin: Int) {
        val bitmap = try {
            val hints = mapOf(EncodeHintType.MARGIN to margin)
            val matrix = MultiFormatWriter().encode(content, BarcodeFormat.valueOf(format), width, height, hints)
            // Index i maps to column i % width and row i / width, the row-major order createBitmap
            // expects. For example, width 200 and i 450 give x 50, y 2.
            val pixels = IntArray(matrix.width * matrix.height) { i ->
                if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
            }
            Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        } catch (e: WriterException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
        // The listener is called once on every path, with null when encoding failed.
        listener.onQrCode(bitmap)
    }

    companion object {
        /** The code's side in pixels: half the screen width. */
        @JvmStatic
        fun getRequestCode(activity: FragmentActivity): Int = activity.resources.displayMetrics.widthPixels / 2
    }
}
