/*
 * Names the kinds of calls the JavaScript bridge tags and routes.
 */
package jsbridge

enum class JsTargetMethod {
    AppInfo,
    Payment,
    TriggerApp,
    Tracking,
    SetApp,
    OnJsiResult,
}
