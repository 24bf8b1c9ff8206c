package member

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.prefs.DefaultPreferences
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.torlanix.R
import com.torlanix.module.login.LoginMainActivity
import com.torlanix.nineyirouter.routeargs.argsgen.LoginMainActivityArgs

/**
 * The member barcode prompt: a logged-in member sees the barcode saved with the member data at
 * login; a guest is asked to log in first and can go to the login screen from it.
 */
class PromptDialog {

    /** Shows the member's barcode, or a message when the member data holds none. */
    fun showForMember(activity: FragmentActivity) {
        val prefs = DefaultPreferences.of(activity)
        val code = prefs.getString("com.login.member.barcode", "").orEmpty()
        val builder = AlertDialog.Builder(activity)
            .setTitle(R.string.member_barcode_title)
            .setPositiveButton(R.string.member_barcode_close, null)
        val bitmap = if (code.isEmpty()) null else encode(
            code,
            prefs.getString("com.login.member.barcodetype", "").orEmpty(),
            activity.resources.displayMetrics.widthPixels * 3 / 4,
        )
        if (bitmap == null) {
            builder.setMessage(R.string.member_barcode_empty)
        } else {
            val image = ImageView(activity)
            image.setImageBitmap(bitmap)
            image.contentDescription = code
            builder.setView(image)
        }
        builder.show()
    }

    /** Asks a guest to log in; the login button opens the login screen. */
    fun showForGuest(activity: FragmentActivity) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.member_barcode_guest_message)
            .setPositiveButton(R.string.member_barcode_guest_login) { dialog, _ ->
                dialog.dismiss()
                activity.startActivity(Intent(activity, LoginMainActivity::class.java).putExtras(LoginMainActivityArgs().toBundle()))
            }
            .setNegativeButton(R.string.member_barcode_close, null)
            .show()
    }

    /** QR codes stay square; every other type is drawn as a Code 128 bar at a third of the width. */
    private fun encode(code: String, type: String, width: Int): Bitmap? {
        val qr = type.contains("qr", ignoreCase = true)
        val format = if (qr) BarcodeFormat.QR_CODE else BarcodeFormat.CODE_128
        val height = if (qr) width else width / 3
        return try {
            val matrix = MultiFormatWriter().encode(code, format, width, height)
            val pixels = IntArray(matrix.width * matrix.height) { i ->
                if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
            }
            Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        } catch (e: WriterException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /** Told when [loadBarCode] has drawn the member's code (member barcode dialog). */
    interface BarCodeCallback {
        fun onBarCodeLoaded(bitmap: Bitmap?)
        fun onBarCodeLoadFailed()
    }

    /** Draws [code] as [type] (a QR type or a bar code) in [width] and hands the picture to [callback]. */
    fun loadBarCode(callback: BarCodeCallback, width: Int, height: Int, code: String?, type: String?, margin: Int) {
        val bitmap = if (code.isNullOrEmpty()) null else encode(code, type.orEmpty(), width)
        if (bitmap == null) callback.onBarCodeLoadFailed() else callback.onBarCodeLoaded(bitmap)
    }

    companion object {
        /** The code's size: three quarters of the screen's width. */
        @JvmStatic
        fun getCodeSize(context: android.content.Context): Int = context.resources.displayMetrics.widthPixels * 3 / 4
    }
}
