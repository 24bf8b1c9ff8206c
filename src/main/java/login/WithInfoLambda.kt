/*
 * Adds a fragment to the activity info, configured by ContentFrameLambda.
 */
package login

import app.router.ActivityInfoBuilder

/** Login destination lambda function. */
internal object WithInfoLambda : (ActivityInfoBuilder) -> Unit {
    override fun invoke(builder: ActivityInfoBuilder) {
        builder.fragment(ContentFrameLambda)
    }
}
