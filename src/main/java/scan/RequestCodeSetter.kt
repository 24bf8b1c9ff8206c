/*
 * Route configuration step that sets a fixed request code on the intent builder.
 */
package scan

import routing.ActivityIntentBuilder

object RequestCodeSetter : (ActivityIntentBuilder) -> Unit {
    override fun invoke(builder: ActivityIntentBuilder) {
        builder.requestCode = 9999
    }
}
