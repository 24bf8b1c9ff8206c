/*
 * Shows a modal drawer that gets its settings from a DCDrawerInfo passed down through a
 * composition local. renderDCDrawer wraps DCDrawer in a composable lambda. DCDrawer provides the
 * info to LocalDrawerInfoContext, and Drawer reads it back, so Drawer must run beneath that
 * provider. The drawer's starting open state comes from info.show. Its panel shows
 * info.drawerContent if it is set, or else a fallback column of navigation buttons, while the body
 * shows info.bodyContent. After each composition that leaves the drawer closed, info.onDrawerClose
 * is called.
 */
package com.quasatra.app.androiduicore.ui.scaffold

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.DrawerValue
import androidx.compose.material.Text
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quasatra.app.androiduicore.presentation.context.localDCAppViewModel
import com.quasatra.app.androiduicore.presentation.context.localNavigationContext
import com.quasatra.app.androiduicore.presentation.navigation.NavigationInfo

import kotlinx.coroutines.launch

/**
 * The default is null, and Drawer casts the current value to a non-null DCDrawerInfo, so reading
 * it outside a DCDrawer provider makes that cast throw.
 */
val LocalDrawerInfoContext = compositionLocalOf<DCDrawerInfo?> { null }

@Composable
private fun DCDrawer(info: DCDrawerInfo) {
    // Everything composed inside this block, including Drawer, sees info as
    // LocalDrawerInfoContext.current.
    CompositionLocalProvider(
        LocalDrawerInfoContext provides info
    ) {
        Drawer()
    }
}

@Preview
@Composable
fun DCDrawerPreview() {
    DCDrawer(info = DCDrawerInfo())
}


@Composable
fun Drawer() {

    // The cast is the precondition check: it fails when no provider has supplied an info object.
    val drawerInfo = LocalDrawerInfoContext.current as DCDrawerInfo
    // Keyed on drawerInfo, so a different info instance recreates this state from its show value,
    // while recompositions with the same instance keep it.
    val show = remember(drawerInfo) { mutableStateOf(drawerInfo.show) }
    // The if and else sit at different places in the composition, so each rememberDrawerState call
    // keeps its own state, and the branch taken picks the starting value, Open or Closed.
    val drawerState = if (show.value) rememberDrawerState(DrawerValue.Open) else rememberDrawerState(DrawerValue.Closed)
    
    val coroutineScope = rememberCoroutineScope()

    // SideEffect runs after every successful composition, so onDrawerClose may fire many times
    // while the drawer stays closed, including the first composition when show is false.
    SideEffect {
        if (drawerState.isClosed) {
            drawerInfo.onDrawerClose()
        }
    }

    val appViewModel = localDCAppViewModel.current
    val dcRoutes by appViewModel.dcRoutes.observeAsState()
    val navigationContext = localNavigationContext.current
    val configuration = LocalConfiguration.current

    var maxDragXInPixels by remember { mutableStateOf(0F) }

    
    // Gestures are on only while the drawer is open, so the user can drag it shut but cannot drag
    // it open from Closed; opening depends on the show value.
    androidx.compose.material.ModalDrawer(
        gesturesEnabled = drawerState.isOpen,
        drawerState = drawerState,
        drawerContent = {

            val drawerContentView = drawerInfo.drawerContent

            if (drawerContentView != null) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalArrangement = Arrangement.Top
                ) {
                    drawerContentView()
                }
            } else {

                // The weight modifier relies on ModalDrawer placing drawerContent in a
                // ColumnScope, so the fallback surface takes the free height of the panel.
                androidx.compose.material.Surface(
                    modifier = Modifier.weight(1f),
                    color = Color(0xFFFFD7D7.toInt()),
                ) {

                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        // Navigation runs first, and then close() suspends inside the launched
                        // coroutine until the drawer finishes closing.
                        Button(
                            onClick = {
                                coroutineScope.launch {
                                    navigationContext.navigate(
                                        NavigationInfo(rootIdentifier = "app.body")
                                    )
                                    drawerState.close()
                                }
                            }
                        ) {
                            Text(text = "Navigate to -App room")
                        }


                        Button(
                            onClick = {
                                coroutineScope.launch {
                                    navigationContext.navigate(
                                        NavigationInfo(rootIdentifier = "DCPageA")
                                    )
                                    drawerState.close()
                                }
                            }
                        ) {
                            Text(text = "Navigate to DCPageA")
                        }


                        Button(
                            onClick = {
                                coroutineScope.launch {
                                    navigationContext.navigate(
                                        NavigationInfo(rootIdentifier = "PageA")
                                    )
                                    drawerState.close()
                                }
                            }
                        ) {
                            Text(text = "Navigate to PageA")
                        }

                        Spacer(Modifier.padding(top = 40.dp))


                        // The caller's callback runs before the drawer starts to close, inside the
                        // same coroutine.
                        Button(
                            onClick = {
                                coroutineScope.launch {
                                    drawerInfo.onPositiveBtnClick()
                                    drawerState.close()
                                }
                            }
                        ) {
                            Text(text = "Positive")
                        }


                    }
                }
            }

        },
        content = {

            LazyColumn(modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .pointerInput(Unit) {
                    // Long presses on the body are swallowed without action
                    detectTapGestures(onLongPress = { })
                }) {
                // The whole body is a single lazy item; if bodyContent is null, the item is empty
                // and the list shows nothing.
                item {
                    drawerInfo.bodyContent?.invoke()
                }
            }
        }
    )
}

/**
 * Returns a lambda instead of composing right away, so info is captured now and DCDrawer is
 * composed only when the caller invokes the lambda inside a composition.
 */
fun renderDCDrawer(info: DCDrawerInfo): @Composable () -> Unit = { DCDrawer(info) }
