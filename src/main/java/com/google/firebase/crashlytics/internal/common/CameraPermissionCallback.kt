package com.google.firebase.crashlytics.internal.common

import androidx.activity.result.ActivityResultCallback
import com.torlanix.scan.BarcodeScannerActivity
import scan.CameraController

/**
 * Kind 2: the scanner's camera permission answer: granted opens the camera, refused
 * closes the scanner.
 */
class CameraPermissionCallback(private val target: Any, private val kind: Int) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        val controller = target as CameraController
        val activity = controller.owner as BarcodeScannerActivity
        if (result) activity.openCamera() else activity.finish()
    }
}
