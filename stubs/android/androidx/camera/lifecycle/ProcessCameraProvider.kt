/*
 * Stand-in for CameraX's lifecycle provider (androidx.camera:camera-lifecycle), which the registry
 * doesn't serve. The stand-in camera: when use cases are bound, each bound ImageAnalysis gets one
 * frame carrying the code of the setting `stub.camera.code` (a system property); with no code set
 * the camera shows nothing. unbindAll stops it.
 */
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.StandInFrame
import androidx.camera.core.UseCase
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

class ProcessCameraProvider private constructor() {
    private val bound = ArrayList<UseCase>()

    fun unbindAll() {
        bound.clear()
    }

    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase): Camera {
        bound.addAll(useCases)
        val code = System.getProperty(CODE_SETTING)
        if (!code.isNullOrEmpty()) {
            useCases.filterIsInstance<ImageAnalysis>().forEach { analysis ->
                val analyzer = analysis.analyzer ?: return@forEach
                analysis.executor?.execute {
                    if (analysis in bound) analyzer.analyze(Frame(code))
                }
            }
        }
        return object : Camera {}
    }

    private class Frame(code: String) : ImageProxy {
        override val image: android.media.Image = StandInFrame(code)
        override val imageInfo: ImageInfo = object : ImageInfo {
            override val rotationDegrees = 0
        }
        override fun close() {}
    }

    companion object {
        const val CODE_SETTING = "stub.camera.code"

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
            Futures.immediateFuture(ProcessCameraProvider())
    }
}
