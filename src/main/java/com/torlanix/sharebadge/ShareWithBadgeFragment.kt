package com.torlanix.sharebadge

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.shopconfig.AppConfig
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.torlanix.R

/**
 * The shop's QR code (side menu "Shop QR code", route "ShareWithBadge"): the QR code of the shop's
 * web link, the link itself, and a button that offers the link to other apps.
 */
class ShareWithBadgeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.share_badge_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(R.string.sidebar_badges_qrcode)
        val link = AppConfig.webHost()
        view.findViewById<ImageView>(R.id.share_badge_qr).setImageBitmap(qrCode(link, SIZE))
        view.findViewById<TextView>(R.id.share_badge_link).text = link
        view.findViewById<View>(R.id.share_badge_share).setOnClickListener {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
            startActivity(Intent.createChooser(send, getString(R.string.share_badge_share)))
        }
    }

    companion object {
        private const val SIZE = 512

        /** The QR code of [content], [size] pixels square. */
        @JvmStatic
        fun qrCode(content: String, size: Int): Bitmap {
            val matrix = MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size)
            val pixels = IntArray(matrix.width * matrix.height) { i ->
                if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
            }
            return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        }
    }
}
