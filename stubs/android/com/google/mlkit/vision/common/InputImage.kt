/*
 * Stand-in for ML Kit's vision common (com.google.mlkit:vision-common), which the registry doesn't
 * serve: an image handed to the barcode scanner.
 */
package com.google.mlkit.vision.common

class InputImage private constructor(val mediaImage: android.media.Image, val rotationDegrees: Int) {
    companion object {
        @JvmStatic
        fun fromMediaImage(image: android.media.Image, rotationDegrees: Int) = InputImage(image, rotationDegrees)
    }
}
