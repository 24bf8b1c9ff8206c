/*
 * Wraps content in a clickable Surface chosen by the href value. A null or empty href shows the
 * content without click handling, a "#" href reports the anchor id to the listener from the
 * composition local, and an "http" href navigates through the navigation context. Any other href
 * renders nothing, not even the content.
 */
package com.quasatra.app.androiduicore.presentation.hoc.href

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.quasatra.app.androiduicore.presentation.context.NavigationContext
import com.quasatra.app.androiduicore.presentation.context.LocalNavigationContext
import com.quasatra.app.androiduicore.presentation.navigation.NavigationInfo
import com.quasatra.app.morpheus.model.valueobject.HrefModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DCHref(
    model: HrefModel?,
    content: @Composable () -> Unit = {}
) {
    // Plain let runs even when model is null, so it may be null here; the first branch catches
    // null and empty, and later branches rely on the smart cast to non-null.
    model?.hrefValue.let {
        when {
            it.isNullOrEmpty() -> {
                content()
            }

            it.startsWith("#") -> {
                // The branch guarantees "#" is at index 0, so the id is everything after it:
                // "#faq" gives "faq".
                val id = it.indexOf("#").run {
                    if (this != -1) {
                        it.substring(this + 1)
                    } else {
                        ""
                    }
                }

                val onAnchorClicked = LocalAnchorListener.current
                Surface(
                    onClick = {
                        onAnchorClicked(id)
                    },
                    content = content
                )
            }

            // This prefix also matches "https", and the full href is passed on as the url.
            it.startsWith("http") -> {
                val navContext = LocalNavigationContext.current
                Surface(onClick = {
                    navContext.navigate(NavigationInfo(
                        url = it
                    ))
                },
                    content = content
                )
            }

            else -> {
                // Links with other schemes render nothing
            }
        }
    }
}
