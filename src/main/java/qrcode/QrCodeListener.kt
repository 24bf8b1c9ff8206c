package qrcode

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.torlanix.R

/** Puts a drawn QR code into the employee referral-code pop-up. */
class QrCodeListener(private val popup: DialogFragment) {
    fun onQrCode(bitmap: Bitmap?) {
        popup.view?.findViewById<ImageView>(R.id.employee_referral_qr_code)?.setImageBitmap(bitmap)
    }
}
