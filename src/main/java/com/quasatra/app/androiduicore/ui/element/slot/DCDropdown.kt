/*
 * Renders a dropdown as a clickable value area stacked above an option area, where each tap on the
 * value shows or removes the options. renderDropdownElement wraps a DCDropdownInfo in a composable
 * lambda that passes its fields on to DCDropdown. The preview builds one with three text options
 * and calls that lambda at once.
 */
package com.quasatra.app.androiduicore.ui.element.slot

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quasatra.app.morpheus.model.valueobject.DropdownElementModel
import com.quasatra.app.morpheus.model.valueobject.Style

@Composable
fun DCDropdown(
    model: DropdownElementModel? = null,
    style: Style? = null,
    valueContent: @Composable () -> Unit,
    optionContent: @Composable () -> Unit
) {
    // Starts true, so the options are visible on first composition and the first tap hides them;
    // remember keeps the flag across recompositions but resets it if the dropdown leaves
    // composition.
    var showOption by remember { mutableStateOf(true) }
    // Height stays between 1 dp and the current screen height in dp, so a long option list cannot
    // make the column taller than the screen; content sits at the vertical center of the start
    // edge.
    Column(
        modifier = Modifier.heightIn(1.dp, LocalConfiguration.current.screenHeightDp.dp)
            .wrapContentSize(Alignment.CenterStart),
        verticalArrangement = Arrangement.Top
    ) {
        Box(
            Modifier.wrapContentSize(Alignment.Center)
                .clickable {
                    // Each click inverts the flag, which recomposes the column and adds or drops
                    // optionContent.
                    showOption = !showOption
                }
        ) {
            valueContent()
        }
        // When false, optionContent is not composed at all rather than hidden, so state remembered
        // inside it is lost.
        if (showOption) {
            optionContent()
        }
    }
}

@Preview
@Composable
fun DCDropdownPreview() {
    // renderDropdownElement returns a lambda, so the trailing () calls it here to draw the
    // dropdown.
    renderDropdownElement(DCDropdownInfo(
        model = DropdownElementModel(),
        valueContent = {
            Box(Modifier.wrapContentSize(Alignment.Center)) {
                Text(
                    text = "Option A",
                    style = TextStyle(fontSize = 20.sp)
                )
            }
        },
        optionContent = {
            Column(
                modifier = Modifier.fillMaxWidth().height(200.dp).padding(10.dp)
                    .background(color = Color.Gray)
            ) {
                Text(
                    text = "Option A",
                    style = TextStyle(fontSize = 20.sp)
                )
                Text(
                    text = "Option B",
                    style = TextStyle(fontSize = 20.sp)
                )
                Text(
                    text = "Option C",
                    style = TextStyle(fontSize = 20.sp)
                )
            }
        }
    ))()
}

/**
 * Nothing is composed until the returned lambda is invoked from a composable context.
 */
fun renderDropdownElement(info: DCDropdownInfo): @Composable () -> Unit {
   return {
       DCDropdown(
           model = info.model,
           style = info.style,
           valueContent = info.valueContent,
           optionContent = info.optionContent
       )
   }
}
