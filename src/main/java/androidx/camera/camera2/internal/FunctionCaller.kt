package androidx.camera.camera2.internal

/**
 * The app's merged helper (placed in this package by the build's merging, not CameraX's): calls
 * [function] with [arg] (the names are the parameters' names, for the null checks).
 */
object FunctionCaller {
    @JvmStatic
    fun call(function: Function1<Any?, Any?>, functionName: String, arg: Any?, argName: String, argAgain: Any?): Any? = function.invoke(arg)
}
