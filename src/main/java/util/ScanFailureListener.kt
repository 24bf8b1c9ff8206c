package util

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/** A barcode scan of one frame failed: logged; the next frame is scanned. */
class ScanFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.w("BarcodeScan", "scan failed", e)
    }
}
