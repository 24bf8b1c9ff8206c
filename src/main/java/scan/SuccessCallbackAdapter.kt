/*
 * Forwards a task's untyped success result to a Kotlin lambda.
 */
package scan

class SuccessCallbackAdapter(
    private val callback: (Any?) -> Unit
) : com.google.android.gms.tasks.OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        callback(result)
    }
}
