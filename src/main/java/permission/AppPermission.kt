package permission

import app.helper.PermissionHelperV2

/** The permission sets the app asks for by name. */
enum class AppPermission(val permissions: Array<String>) {
    /** Being told when the member takes a screenshot (Android 14). */
    SCREENSHOT_DETECTION(arrayOf(PermissionHelperV2.screenshotPermission)),
}
