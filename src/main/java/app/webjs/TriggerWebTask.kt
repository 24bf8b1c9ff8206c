/*
 * A WebTask that passes its payload to the page's triggerWeb function and ignores the result.
 */
package app.webjs

class TriggerWebTask(private val payload: JsTaskPayload) : WebTask {

    override fun getScript() = ScriptBuilder.buildScriptCall(
        payload = payload,
        methodName = methodName
    )

    override fun onResult(result: String) {

    }

    private val methodName get() = "triggerWeb"
}
