/*
 * Receives the outcome of a PromptDialog bar code load and updates the dialog fragment: the
 * progress bar is hidden on both success and failure, and the image is set only when a bitmap
 * arrived.
 */
package app.brivanor.barcode

import android.graphics.Bitmap
import android.view.View
import com.torlanix.brivanor.barcode.membarcode.MemberBarCodeDialogFragment
import member.PromptDialog

class BarCodeLoadCallback(private val fragment: MemberBarCodeDialogFragment) : PromptDialog.BarCodeCallback {
    override fun onBarCodeLoaded(bitmap: Bitmap?) {
        with(fragment) {
            progressBar.value.visibility = View.GONE
            if (bitmap != null) {
                barCodeImageView.value.setImageBitmap(bitmap)
            }
        }
    }

    override fun onBarCodeLoadFailed() {
        with(fragment) {
            progressBar.value.visibility = View.GONE
        }
    }
}
