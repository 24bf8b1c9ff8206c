/*
 * Supplies a screen entry point that only writes a verbose log line when composed, and a top app
 * bar whose menu button asks for a drawer to open. The bar reads the event emitter and app id from
 * the LocalAppGlobal composition local and publishes from a coroutine scope bound to its place in
 * the composition, so a pending publish is cancelled if the bar leaves the composition.
 */
package com.quasatra.app.androiduicore.presentation.infra.scaffoldItem

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Menu
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import com.quasatra.app.androiduicore.presentation.context.LocalAppGlobal
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import com.quasatra.app.morpheus.model.EventPayload
import kotlinx.coroutines.launch

@Composable
fun DCView (
    appBar: @Composable () -> Unit = {
        AppBar()
    },
    bottomNavBar: @Composable () -> Unit = {
        Text(text = "SCAFFOLD")
    },
    body: @Composable () -> Unit = {},
    routeId: String,
) {
    DCLogger.log(LogLevel.Verbose) { "[UICORE] DCView" }
}

@Composable
fun AppBar(content: @Composable () -> Unit = {}) {
    // Remembered across recompositions, so every click reuses one scope instead of making a new
    // one.
    val scope = rememberCoroutineScope()

    val eventEmitter = LocalAppGlobal.current.eventEmitter
    val appGlobal = LocalAppGlobal.current

    TopAppBar(
        title = {
            Text("Back to Home")
        },
        navigationIcon = {
            IconButton(
                onClick = {
                    // Ask the drawer of this app to open
                    scope.launch {
                        // The topic is the app id plus ".drawer"; an id of "main" gives
                        // "main.drawer".
                        eventEmitter.publish(appGlobal.id + ".drawer", EventPayload("SHOW"))
                    }
                },
                content = {
                    Icon(
                        imageVector = Icons.Outlined.Menu,
                        contentDescription = "Drawer Button"
                    )
                }
            )
        },
        actions = {},
        backgroundColor = MaterialTheme.colors.primarySurface,
        elevation = 4.dp,
    )
}
