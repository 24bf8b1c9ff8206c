/*
 * Renders a layout element as a Compose Row. renderRowElement returns a composable lambda: it is
 * empty when the model is marked invisible, and otherwise wraps DCRow in DCHref. DCRow reads the
 * gap from the model and enters DCStyleContainer. Inside that container it turns the current
 * layout context's justify and items values into an arrangement and alignment using
 * getRowLayoutMeta. It then places each content lambda in its own Box, with spacers between them.
 */
package com.quasatra.app.androiduicore.ui.element.xleaf

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quasatra.app.androiduicore.presentation.context.DCStyleLayoutMeta
import com.quasatra.app.androiduicore.presentation.context.LocalDCStyleLayoutContext
import com.quasatra.app.androiduicore.presentation.hoc.href.DCHref
import com.quasatra.app.androiduicore.presentation.style.DCStyleContainer
import com.quasatra.app.morpheus.model.valueobject.RowElementModel
import com.quasatra.app.morpheus.model.valueobject.Style

@Composable
private fun DCRow(
  info: DCRowInfo,
  contentList: List<@Composable () -> Unit>? = emptyList(),
) {
  val model: RowElementModel? = info.model
  val style: Style? = info.style
  // A null model, gap or horizontal value gives a gap of 0, so the spacers take no width.
  val horizontalGap = model?.gap?.horizontal ?: 0
  DCStyleContainer(model?.elementType, style) {
    // This is read inside the container's content, so it sees the layout context supplied by the
    // nearest provider above this point, not one from outside the style container.
    val layoutContext: DCStyleLayoutMeta = LocalDCStyleLayoutContext.current
    // Keyed on the element type, justify and items, so the arrangement is recomputed when any of
    // them changes.
    val layout = remember(layoutContext.elementType, layoutContext.justify, layoutContext.items) {
      getRowLayoutMeta(layoutContext.elementType, layoutContext.justify, layoutContext.items)
    }

    // In block-line mode the row stretches to the parent's width. Otherwise it wraps its children,
    // and spacing arrangements such as SpaceBetween have no free room to distribute.
    val contetModifier = if (layoutContext.isBoxBlockLine) Modifier.fillMaxWidth() else Modifier
    val modifier = Modifier.then(contetModifier).scrollEnabled(false)

    Row(
      modifier = modifier,
      horizontalArrangement = layout.mainAxis,
      verticalAlignment = layout.crossAxis,
    ) {
      // A null list produces an empty Row.
      contentList?.forEachIndexed { index, content ->
        val widthContentMaxModifier = if (contentList.size > 1) Modifier.width(IntrinsicSize.Max) else Modifier
        // If the size of the item is one, the maximum wrapping size is not required.
        Box(Modifier.wrapContentSize().then(widthContentMaxModifier)) {
          content()
        }

        // Spacers go only between items. For example, three items with a gap of 8 get two spacers,
        // 16dp in total.
        if (index != contentList.size - 1) {
          Spacer(Modifier.width(horizontalGap.dp))
        }
      }
    }
  }
}


fun renderRowElement(
  info: DCRowInfo,
  contentList: List<@Composable () -> Unit>? = emptyList(),
): @Composable () -> Unit {
  // Only an explicit false hides the element. A null model or a null visible flag still renders.
  return if (info.model?.visible == false) {
    {}
  } else {
    {
      DCHref(info.model) {
        DCRow(info, contentList)
      }
    }
  }
}

@Composable
@Preview
fun DCRowPreview() {

}

// Maps justify/items values to the row's arrangement and alignment; for a Column the two axes are swapped.
private fun getRowLayoutMeta(
  elementType: String?,
  dcJustify: String?,
  dcItems: String?
): DCRowLayout {
  // For example, a Column with justify "end" and items "center" maps to Arrangement.Center with
  // Alignment.Bottom.
  return when (elementType) {
    "Column" -> {
      val innerCrossAxis = when (dcJustify) {
        "start" -> Alignment.Top
        "end" -> Alignment.Bottom
        "center" -> Alignment.CenterVertically
        else -> Alignment.Top
      }
      val innerMainAxis = when (dcItems) {
        "start" -> Arrangement.Start
        "end" -> Arrangement.End
        "center" -> Arrangement.Center
        else -> Arrangement.Start
      }

      DCRowLayout(
        mainAxis = innerMainAxis,
        crossAxis = innerCrossAxis
      )
    }

    else -> {
      //Row
      val innerMainAxis = when (dcJustify) {
        "around" -> Arrangement.SpaceAround
        "start" -> Arrangement.Start
        "center" -> Arrangement.Center
        "between" -> Arrangement.SpaceBetween
        "end" -> Arrangement.End
        "evenly" -> Arrangement.SpaceEvenly
        else -> Arrangement.Start
      }
      // For example, a Row with justify "between" and items "center" gives SpaceBetween with
      // CenterVertically. Unknown or null values fall back to Start and Top.
      val innerCrossAxis = when (dcItems) {
        "start" -> Alignment.Top
        "end" -> Alignment.Bottom
        "center" -> Alignment.CenterVertically
        else -> Alignment.Top
      }

      DCRowLayout(
        mainAxis = innerMainAxis,
        crossAxis = innerCrossAxis
      )
    }
  }

}
