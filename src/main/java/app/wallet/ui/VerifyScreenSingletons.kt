/*
 * Holds one shared composable lambda that draws the mobile-device icon tinted black_600 with an
 * empty content description. Because it lives in an object, the same lambda instance is reused
 * wherever it is passed.
 */
package app.wallet.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

object VerifyScreenSingletons {
    val verifyIconLambda: @Composable () -> Unit = {
        Image(painter = painterResource(id = DrawableIds.icon_device_mobile), colorFilter = ColorFilter.tint(colorResource(id = ColorIds.black_600)),
                contentDescription = "")
    }

}
