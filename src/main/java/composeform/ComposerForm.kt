package composeform

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView as ComposeAndroidView

/*
 * Compose calls in the composer's own form (the composer and its masks passed last), as classes
 * written as composable lambdas call them. The masks are not relied on.
 */

/** The string [id], read with the context [composer] provides. */
@OptIn(InternalComposeApi::class)
@Suppress("UNUSED_PARAMETER")
fun stringResource(id: Int, composer: Composer, changed: Int): String =
    composer.consume(LocalContext).resources.getString(id)

/** An Android view made by [factory], laid out with [modifier], hosted in [composer]. */
@Suppress("UNUSED_PARAMETER")
fun AndroidView(factory: (Context) -> View, modifier: Modifier, update: ((View) -> Unit)?, composer: Composer, changed: Int, defaults: Int) {
    (ViewContent as ComposableLambda).invoke(ViewInputs(factory, modifier, update ?: {}), composer, 0)
}

private class ViewInputs(val factory: (Context) -> View, val modifier: Modifier, val update: (View) -> Unit)

private val ViewContent: @Composable (ViewInputs) -> Unit = { ComposeAndroidView(it.factory, it.modifier, it.update) }
