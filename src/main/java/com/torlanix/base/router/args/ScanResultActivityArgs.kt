package com.torlanix.base.router.args

import android.os.Bundle

/** Arguments of the scan result (route `com.torlanix.base.router.args.ScanResultActivity`): the scanned product code. */
class ScanResultActivityArgs(val barcode: String) {
    fun toBundle(): Bundle = Bundle().apply { putString(KEY_BARCODE, barcode) }

    companion object {
        private const val KEY_BARCODE = "com.torlanix.scan.barcode"

        @JvmStatic
        fun fromBundle(bundle: Bundle?) = ScanResultActivityArgs(bundle?.getString(KEY_BARCODE).orEmpty())
    }
}
