/*
 * Renders a modal bottom sheet from a DCBottomSheetInfo. renderDCBottomSheet wraps the info in a
 * composable lambda. DCBottomSheet publishes that info through LocalBottomSheetInfoContext and
 * passes the show flag, dismissal callback and content to a wrapper around the Material
 * ModalBottomSheetLayout. That wrapper moves the sheet state to match the show flag and calls the
 * dismissal callback when the sheet settles back to Hidden after being visible. A second variant
 * draws its own scrim overlay instead of using the Material layout.
 */
package com.quasatra.app.androiduicore.ui.scaffold

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quasatra.app.androiduicore.presentation.style.DCStyleUtils

import kotlinx.coroutines.launch

/**
 * Fallback used when no provider sits above the reader: a hidden sheet with a no-op dismissal and
 * empty content.
 */
val LocalBottomSheetInfoContext = compositionLocalOf<DCBottomSheetInfo>(defaultFactory = {
    DCBottomSheetInfo(
        show = false,
        onDismissRequest = {},
    ) {

    }
})

/**
 * The lambda captures info as given, so a different info needs a new call to get a new lambda.
 */
fun renderDCBottomSheet(info: DCBottomSheetInfo): @Composable () -> Unit {
    return {
        DCBottomSheet(info = info)
    }
}

@SuppressLint("CoroutineCreationDuringComposition")
@Composable
private fun DCBottomSheet(info: DCBottomSheetInfo) {
    val showLastValue = info.show
    // Keyed on info.show, so a change of the flag replaces the state with one holding the new
    // value; for example, true then false yields a fresh state holding false on the next
    // composition.
    val show = remember(showLastValue) {
        mutableStateOf(info.show)
    }
    val scope = rememberCoroutineScope()
    // Holds the latest callback, so a changed info.onDismissRequest is used without restarting
    // anything.
    val onDismissRequest by rememberUpdatedState(info.onDismissRequest)
    // Lets the content and its descendants read the same info object through the composition
    // local.
    CompositionLocalProvider(LocalBottomSheetInfoContext provides info) {
        DCOfficialBottomSheet(
            show = show.value,
            onDismissRequest = onDismissRequest,
            content = info.content
        )
    }
}

@Preview
@Composable
fun DCBottomSheetPreview() {
    DCBottomSheet(
        info = DCBottomSheetInfo()
    )
}

@Composable
private fun DCCustomBottomSheet(
    show: Boolean,
    onDismissRequest: () -> Unit = { },
    content: @Composable () -> Unit = {}
) {
    val coroutineScope = rememberCoroutineScope()

    // Entering the hidden branch starts this effect once, which calls onDismissRequest; the
    // overlay below is then not composed.
    if (!show) {
        LaunchedEffect(Unit) {
            coroutineScope.launch {
                onDismissRequest()
            }
        }
        return
    }

    Box(
        modifier = Modifier
            .zIndex(0f)
            .fillMaxSize()
            .background(color = DCStyleUtils.getColor("#8C000000"))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDismissRequest
            ),
        contentAlignment = Alignment.BottomCenter
    ) {
        // 底部弹窗
        Box(
            modifier = Modifier
                .zIndex(1f)
                .wrapContentSize()
                .padding(PaddingValues(start = 12.dp, top = 36.dp, end = 12.dp, bottom = 0.dp))
        ) {
            content()
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun DCOfficialBottomSheet(
    show: Boolean,
    onDismissRequest: () -> Unit = { },
    content: @Composable () -> Unit = {}
) {
    val sheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    val coroutineScope = rememberCoroutineScope()
    val wasShown = remember { mutableStateOf(false) }
    // Keyed on currentValue, so this runs on first composition too, while the sheet starts Hidden;
    // onDismissRequest is called only when the sheet returns to Hidden after having been shown.
    LaunchedEffect(sheetState.currentValue) {
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
            if (wasShown.value) {
                wasShown.value = false
                onDismissRequest()
            }
        } else {
            wasShown.value = true
        }
    }
    // Each entry into this branch starts its effect once; launching on the remembered scope keeps
    // the hide running even after the effect leaves composition.
    if (!show) {
        LaunchedEffect(Unit) {
            coroutineScope.launch {
                sheetState.hide()
            }
        }
        return
    }
    // Runs once each time the visible branch enters composition, animating the sheet out of Hidden
    // so the effect above records wasShown.
    LaunchedEffect(Unit) {
        coroutineScope.launch {
            sheetState.show()
        }
    }
    // The screen content is empty, so only the sheet and its scrim are drawn.
    ModalBottomSheetLayout(
        sheetContent = {
            content()
        },
        sheetState = sheetState
    ) {

    }
}
