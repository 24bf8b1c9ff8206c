package com.torlanix.scan

import android.Manifest
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.wallet.WalletNavigator
import com.torlanix.R
import scan.CameraController
import scan.RescanClickListener
import scan.ScanRepository
import scan.ScanResultHandler
import scan.ScanViewModel
import scan.ScanViewModelFactory

/**
 * The barcode scanner: the camera's picture fills the screen; the first code the
 * analyzer reads goes to [ScanViewModel], whose result [ScanResultHandler] routes (product code:
 * the scan result; URL: the wallet's URL page; else the rescan dialog).
 */
class BarcodeScannerActivity : AppCompatActivity() {

    lateinit var barcodeScannerExecutor: CameraController

    /** The wallet's page navigator, made on first use. */
    val cardDispatcher: Lazy<WalletNavigator> = lazy { WalletNavigator(this) }

    private lateinit var viewModel: ScanViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val previewView = PreviewView(this).apply { id = R.id.barcode_scanner_preview }
        setContentView(previewView)
        setTitle(R.string.barcode_scanner_title)
        viewModel = ViewModelProvider(this, ScanViewModelFactory(ScanRepository()))[ScanViewModel::class.java]
        viewModel.results.observe(this) { ScanResultHandler(this).invoke(it) }
        barcodeScannerExecutor = CameraController(this, previewView) { viewModel.onBarcodeDetected(it) }
        barcodeScannerExecutor.permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    /** Gets the camera provider, then starts the camera (after the camera permission is granted). */
    fun openCamera() {
        val future = ProcessCameraProvider.getInstance(this)
        future.addListener({
            barcodeScannerExecutor.cameraProvider = future.get()
            barcodeScannerExecutor.startCamera()
        }, ContextCompat.getMainExecutor(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::barcodeScannerExecutor.isInitialized) barcodeScannerExecutor.executor.shutdown()
    }

    companion object {
        /** The code could not be used: offers to scan again ([RescanClickListener]) or to leave. */
        @JvmStatic
        fun showRescanDialog(activity: BarcodeScannerActivity) {
            AlertDialog.Builder(activity)
                .setMessage(R.string.barcode_scanner_rescan_message)
                .setPositiveButton(R.string.barcode_scanner_rescan, RescanClickListener(activity))
                .setNegativeButton(R.string.barcode_scanner_leave) { _, _ -> activity.finish() }
                .setCancelable(false)
                .show()
        }
    }
}
