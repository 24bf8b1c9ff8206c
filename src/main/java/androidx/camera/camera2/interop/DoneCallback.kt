package androidx.camera.camera2.interop

/** A call back with nothing to pass: the caller hears that the work ended. */
fun interface DoneCallback {
    fun onDone()
}
