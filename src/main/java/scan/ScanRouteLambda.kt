/*
 * Route configuration that applies RequestCodeSetter to the activity part of the route.
 */
package scan

import app.router.ActivityInfoBuilder

object ScanRouteLambda : (ActivityInfoBuilder) -> Unit {
    override fun invoke(receiver: ActivityInfoBuilder) {
        receiver.activity(RequestCodeSetter)
    }
}
