/*
 * Stand-in for CameraX's core (androidx.camera:camera-core), which the registry doesn't serve.
 * Robolectric has no camera: the stand-in camera (androidx.camera.lifecycle.ProcessCameraProvider)
 * hands the analyzer one frame that carries the code of the setting `stub.camera.code`.
 * Only the members the app's scanner uses.
 */
package androidx.camera.core

import java.util.concurrent.Executor

abstract class UseCase

interface Camera

interface ImageInfo {
    val rotationDegrees: Int
}

interface ImageProxy : AutoCloseable {
    val image: android.media.Image?
    val imageInfo: ImageInfo
    override fun close()
}

/** The stand-in camera's frame: an image that carries the code in front of the camera. */
class StandInFrame(val code: String) : android.media.Image() {
    override fun getFormat() = 0
    override fun getWidth() = 0
    override fun getHeight() = 0
    override fun getTimestamp() = 0L
    override fun getTransform() = 0
    override fun getScalingMode() = 0
    override fun getPlanes(): Array<Plane> = emptyArray()
    override fun close() {}
}

class CameraSelector private constructor(val lensFacing: Int) {
    class Builder {
        private var lensFacing = LENS_FACING_BACK
        fun requireLensFacing(lensFacing: Int): Builder = apply { this.lensFacing = lensFacing }
        fun build() = CameraSelector(lensFacing)
    }

    companion object {
        const val LENS_FACING_FRONT = 0
        const val LENS_FACING_BACK = 1
    }
}

class Preview private constructor() : UseCase() {
    fun interface SurfaceProvider {
        fun onSurfaceRequested()
    }

    var surfaceProvider: SurfaceProvider? = null
        private set

    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider = provider
    }

    class Builder {
        fun build() = Preview()
    }
}

class ImageAnalysis private constructor() : UseCase() {
    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    var executor: Executor? = null
        private set
    var analyzer: Analyzer? = null
        private set

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }

    class Builder {
        fun setBackpressureStrategy(strategy: Int): Builder = this
        fun build() = ImageAnalysis()
    }

    companion object {
        const val STRATEGY_KEEP_ONLY_LATEST = 0
        const val STRATEGY_BLOCK_PRODUCER = 1
    }
}
