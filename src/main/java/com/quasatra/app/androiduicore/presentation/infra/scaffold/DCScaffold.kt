/*
 * Draws an app scaffold from a ScaffoldMachine: it collects the machine's state and shows nothing
 * while a readiness check fails. Once ready, it draws the navigation body, the dialogs and five
 * overlay items stacked by zIndex. DCBody takes the route map from the app view model and wraps a
 * NavHost in NavigationProvider, with one destination per route that renders that route's body
 * machine. Helpers cover intercepting one back press, animating content in from above, and saving
 * a body item machine as just its id.
 */
package com.quasatra.app.androiduicore.presentation.infra.scaffold

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameMillis
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.quasatra.app.androiduicore.presentation.context.NavigationProvider
import com.quasatra.app.androiduicore.presentation.context.LocalAppGlobal
import com.quasatra.app.androiduicore.presentation.context.LocalDCAppViewModel
import com.quasatra.app.androiduicore.presentation.context.LocalNavigationContext
import com.quasatra.app.androiduicore.presentation.infra.scaffoldItem.DCScaffoldItem
import com.quasatra.app.androiduicore.presentation.infra.scaffoldItem.DCViewItem
import com.quasatra.app.androiduicore.presentation.hoc.href.DCAnchorContainer
import com.quasatra.app.androiduicore.presentation.infra.scaffoldItem.dialog.Dialogs
import com.quasatra.app.androiduicore.presentation.navigation.Navigator
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import com.quasatra.app.morpheus.machine.infra.scaffold.ScaffoldMachine
import com.quasatra.app.morpheus.machine.infra.scaffold.ScaffoldState
import com.quasatra.app.morpheus.machine.infra.scaffoldItem.ScaffoldItemMachine

import unnamed.ProduceScaffoldStateLog
import unnamed.ScaffoldReadyPredicate
import unnamed.ScaffoldUiState

import java.util.Locale

/**
 * Entry point that takes a nullable machine; a null machine is only logged and nothing is drawn.
 */
@Composable
fun DCScaffold(
    machine: ScaffoldMachine?,
    modifier: Modifier = Modifier,
    navigator: Navigator
) {
    DCLogger.log(LogLevel.Verbose) { "DCScaffold was called." }
    machine?.let { scaffoldMachine ->
        DCLogger.log(
            LogLevel.Verbose,
            ProduceScaffoldStateLog
        )
        // If machineState is null, scaffoldState is null too and the readiness predicate receives
        // null; otherwise the state starts as Ready until the flow emits.
        scaffoldMachine.machineState?.collectAsStateWithLifecycle(
            initialValue = ScaffoldState.Ready
        ).let { scaffoldState ->
            remember(scaffoldState?.value, scaffoldMachine.context) {
                // The predicate is read once inside remember, so readiness is recomputed only when
                // the state value or the machine context changes; isProcessing is its negation.
                ScaffoldUiState(isProcessing = !derivedStateOf(ScaffoldReadyPredicate(scaffoldState)).value)
            }.let { uiState ->
                if (uiState.isProcessing) Unit else {

                    // Drawn first, so the dialogs and overlays below sit above it in both call
                    // order and zIndex.
                    DCBody(scaffoldMachine, navigator)

                    // The current dialogRef supplies the value until dialogRefsFlow emits.
                    scaffoldMachine.context.dialogRefsFlow.collectAsStateWithLifecycle(
                        initialValue = scaffoldMachine.context.dialogRef
                    ).value.let { dialogRefs ->
                        Dialogs(dialogRefs, modifier = Modifier.zIndex(1f))
                    }

                    // The overlays stack by zIndex from 1 (fixed nav bar, shared with dialogs) up
                    // to 5 (toast). Their type strings are lowercased with Locale.ROOT so the
                    // result does not depend on the device locale, for example "BottomSheet"
                    // becomes "bottomsheet".
                    DCScaffoldItem(
                        machine = scaffoldMachine.context.fixNavBarRef,
                        type = "FixNavBar".lowercase(Locale.ROOT),
                        modifier = Modifier.zIndex(1f),
                    )

                    DCScaffoldItem(
                        machine = scaffoldMachine.context.drawerRef,
                        type = "Drawer".lowercase(Locale.ROOT),
                        modifier = Modifier.zIndex(2f),
                    )

                    DCScaffoldItem(
                        machine = scaffoldMachine.context.bottomSheetRef,
                        type = "BottomSheet".lowercase(Locale.ROOT),
                        modifier = Modifier.zIndex(3f),
                    )

                    DCScaffoldItem(
                        machine = scaffoldMachine.context.modalRef,
                        type = "Modal".lowercase(Locale.ROOT),
                        modifier = Modifier.zIndex(4f),
                    )

                    DCScaffoldItem(
                        machine = scaffoldMachine.context.toastRef,
                        type = "Toast".lowercase(Locale.ROOT),
                        modifier = Modifier.zIndex(5f),
                    )
                }
            }
        }
    } ?: DCLogger.log(LogLevel.Verbose) { "ScaffoldMachine was null." }
}

// Runs the intercept action on the first back press, then forwards the back press on the next frame.
@Composable
private fun BackInterceptor(interceptAction: () -> Unit) {

    // When there is no dispatcher owner, the dispatcher is null and the forwarded back press is
    // skipped.
    LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher.let { eventDispatcher ->

        remember { mutableStateOf(false) }.let { isFinished ->

            val actions = remember(interceptAction) {
                fun() {
                    interceptAction()
                    isFinished.value = true
                }
            }

            // Disabling the handler once the action has run lets the forwarded back press reach
            // the next handler instead of landing here again. isFinished is never reset, so every
            // later press passes straight through.
            BackHandler(enabled = isFinished.value.not(), onBack = actions)

            // Waiting one frame gives the recomposition that disables this BackHandler a chance to
            // happen before onBackPressed is dispatched.
            LaunchedEffect(isFinished.value) {
                if (isFinished.value) withFrameMillis {
                    if (isFinished.value) eventDispatcher?.onBackPressed()
                }
            }
        }
    }
}

@Composable
fun EnterAnimation(content: @Composable () -> Unit) {
    // The state starts hidden with target visible and is remembered, so the entry animation plays
    // once when the content first enters composition, not on every recomposition.
    AnimatedVisibility(
        visibleState = remember { MutableTransitionState(false).apply { targetState = true } },
        enter = slideInVertically(
            initialOffsetY = { -it }
        ) + expandVertically(
            expandFrom = Alignment.Top
        ) + fadeIn(
            initialAlpha = 0.3f
        ),
        exit = slideOutVertically() + shrinkVertically() + fadeOut(),
    ) {
        content()
    }
}

@Composable
fun DCBody(
    scaffoldMachine: ScaffoldMachine,
    navigator: Navigator,
) {

    // observeAsState yields null until the routes LiveData holds a value.
    LocalAppGlobal.current.let { appGlobal ->

        LocalDCAppViewModel.current.dcRoutes.observeAsState().let { uiState ->

            if (uiState.value?.let { it.screenMap[it.startDestination] } == null) {

                DCLogger.log(LogLevel.Verbose) { "Start destination was not found in the screen map." }
                return

            }

            uiState.value?.screenMap?.let { screenMap ->

                NavigationProvider(
                    appGlobal.id,
                    screenMap.keys,
                    appGlobal.eventEmitter,
                    navigator
                ) {
                    // With no navController no NavHost is drawn, but the start log below still
                    // runs.
                    LocalNavigationContext.current.let { navigationContext ->
                        navigationContext.navController?.let { navController ->
                            NavHost(
                                navController = navController,
                                startDestination = uiState.value?.startDestination ?: "",
                                enterTransition = { EnterTransition.None },
                                exitTransition = { ExitTransition.None },
                                builder = {
                                    screenMap.keys.forEach { route ->
                                        composable(route) {
                                            // Looks up the body machine by route; a route in
                                            // screenMap without a matching bodyRefs entry passes
                                            // null.
                                            DCAnchorContainer { DCViewItem(
                                                machine = scaffoldMachine.context.bodyRefs[route],
                                            ) }
                                        }
                                    }
                                }
                            )
                        }
                        // Keyed on Unit, so the log runs once each time this content enters
                        // composition, using the start destination at that moment.
                        LaunchedEffect(Unit) {
                            DCLogger.log(LogLevel.Verbose) {
                                "DCBody started at ${uiState.value?.startDestination}."
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Only the id is saved, and restore looks it up in this machine's bodyRefs. For example, an item
 * with id "home" is saved as {"id": "home"} and restored as bodyRefs["home"], or as null if that
 * entry is gone.
 */
private val ScaffoldMachine.contentSaver: Saver<ScaffoldItemMachine, *>
    get() = mapSaver(
        save = { mapOf("id" to it.id) },
        restore = { context.bodyRefs[it["id"]] as ScaffoldItemMachine? }
    )
