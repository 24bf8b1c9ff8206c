/*
 * Builds the route to the BrivaNor settings activity. It serializes the optional
 * RegisterMustFillPageInfo to a JSON string with Gson, and null info is passed on as null.
 */
package app.routing.extras

import android.os.Bundle
import app.router.routes.activityRoute
import com.google.gson.Gson
import com.torlanix.base.router.args.BrivaNorSettingActivityArgs
import launcher.IntentLauncher

@JvmOverloads
fun IntentLauncher.brivaNorSettingRoute(
    jsonArgs: Bundle? = null,
    registerMustFillPageInfo: RegisterMustFillPageInfo? = null
) = activityRoute(
    args = BrivaNorSettingActivityArgs(
        jsonArgs = jsonArgs,
        registerMustFillPageInfo = registerMustFillPageInfo?.run {
            Gson().toJson(this)
        }
    )
)
