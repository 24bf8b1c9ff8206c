/*
 * Stand-in for ML Kit's barcode (com.google.mlkit:barcode-scanning), which the registry doesn't
 * serve: a code read from an image, its format and its value type.
 */
package com.google.mlkit.vision.barcode.common

class Barcode(val rawValue: String?, val format: Int, val valueType: Int) {
    companion object {
        const val FORMAT_CODE_128 = 1
        const val FORMAT_CODE_39 = 2
        const val FORMAT_EAN_13 = 32
        const val FORMAT_EAN_8 = 64
        const val FORMAT_QR_CODE = 256
        const val FORMAT_UPC_A = 512
        const val TYPE_TEXT = 7
        const val TYPE_URL = 8
        const val TYPE_PRODUCT = 5
    }
}
