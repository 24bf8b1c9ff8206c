package androidx.camera.camera2.internal

import java.util.UUID

/** The app's merged helper (not the camera library's): a new id that ties tracking events together. */
object g1_2 {
    @JvmStatic
    fun a(): String = UUID.randomUUID().toString()
}
