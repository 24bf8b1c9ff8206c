/*
 * Turns a text element model into on-screen text. renderDCText either yields an empty composable
 * or nests DCText inside DCStyleContainer and DCHref. DCText fills defaults for missing model
 * fields and hands them to HtmlText, which strips HTML down to a plain string and maps alignment,
 * decoration, shadow and height onto a Compose Text. HtmlTextView draws the HTML with its spans in
 * a classic TextView and reapplies every attribute on each update. Both renderers use an explicit
 * align when one is given; otherwise they ask getAlign, which reads the element type, justify and
 * items from LocalDCStyleLayoutContext.
 */
package com.quasatra.app.androiduicore.ui.element.leaf

import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat

import com.quasatra.app.androiduicore.presentation.context.DCStyleContextProvider
import com.quasatra.app.androiduicore.presentation.context.LocalDCStyleLayoutContext
import com.quasatra.app.androiduicore.presentation.hoc.href.DCHref
import com.quasatra.app.androiduicore.presentation.style.DCStyleContainer
import com.quasatra.app.androiduicore.presentation.style.DCStyleUtils
import com.quasatra.app.androiduicore.presentation.style.dpToPx
import com.quasatra.app.androiduicore.presentation.style.dpToSp
import com.quasatra.app.morpheus.model.valueobject.Color
import com.quasatra.app.morpheus.model.valueobject.Shadow
import com.quasatra.app.morpheus.model.valueobject.Style
import com.quasatra.app.morpheus.model.valueobject.TextElementModel
import com.quasatra.app.morpheus.model.valueobject.TextElementModelDecoration

@RequiresApi(Build.VERSION_CODES.P)
@Composable
private fun DCText(info: DCTextInfo) {
   val model = info.model
   // Defaults used when the model or a field is null: black text, size 12, weight 500, style
   // "normal" and an empty string.
   val color = model?.color ?: Color("#000000")
   val fontSize = model?.fontSize ?: 12
   val fontWeight = model?.fontWeight ?: 500
   val fontStyle = model?.fontStyle ?: "normal"
   val value = model?.value ?: ""
   val lineNumber = model?.lineNumbers
   val autoHeight = model?.autoHeight ?: false
   // The default line height comes from the already defaulted font size, so it is never null here;
   // for example, size 12 gives 18.0.
   val lineHeight = model?.lineHeight ?: (fontSize * 1.5)
   val textAlign = model?.align
   val letterSpacing = model?.letterSpacing
   val shadow = model?.shadow

   HtmlText(
      textAlign, fontStyle, model?.decoration, color, shadow, value, fontSize, fontWeight,
      lineNumber, lineHeight, letterSpacing, autoHeight
   )
}

/**
 * Builds a white-text model with a purple underline decoration and renders it through renderDCText
 * inside DCStyleContextProvider.
 */
@Composable
@Preview
fun DCTextPreview() {
   val style = Style()
   val color = Color("#FFFFFF")
   val decoration = TextElementModelDecoration(
      underline = true, color = Color("#9C27B0")
   )
   val model = TextElementModel(
      color = color,
      decoration = decoration,
      value = "this a text",
   )
   val info = DCTextInfo(style, model)
   DCStyleContextProvider {
      renderDCText(info).invoke()
   }
}

@Composable
private fun HtmlText(
   align: String?,
   fontStyle: String,
   decoration: TextElementModelDecoration?,
   color: Color,
   shadow: Shadow?,
   text: String,
   fontSize: Int,
   fontWeight: Int,
   lineNumbers: Double?,
   lineHeight: Double?,
   letterSpacing: Double?,
   autoHeight: Boolean = false
   ) {
   // Supplies the parent's element type, justify and items, which the alignment fallback needs.
   val local = LocalDCStyleLayoutContext.current

   // An explicit "left", "center" or "right" wins. Any other value, null included, falls back to
   // getAlign. Its "start" result for non Row/Column parents matches no branch and ends up as
   // Start.
   val align = remember(align) {
      when (align) {
         "left" -> TextAlign.Start
         "center" -> TextAlign.Center
         "right" -> TextAlign.End
         else -> {
            when(getAlign(local.elementType, local.justify, local.items)){
               "left" -> TextAlign.Start
               "center" -> TextAlign.Center
               "right" -> TextAlign.End
               else -> TextAlign.Start
            }
         }
      }
   }

   // Only the exact string "italic" selects italic; any other value renders normal.
   val fontStyleVal = remember(fontStyle) { if (fontStyle == "italic") FontStyle.Italic else FontStyle.Normal }
   val textDecoration = remember(decoration) {
      // Starting with None keeps the list non-empty for TextDecoration.combine. Underline plus
      // lineThrough gives [None, Underline, LineThrough].
      val result = mutableListOf(TextDecoration.None)
      val color = DCStyleUtils.parseColorAlpha(decoration?.color?.opacity, decoration?.color?.value ?: color.value ?: "#000000")
      if (decoration?.underline == true) {
         result.add(TextDecoration.Underline)
      }
      if (decoration?.lineThrough == true) {
         result.add(TextDecoration.LineThrough)
      }
      result
   }

   val _shadow = remember(shadow) {
      val color = DCStyleUtils.getColor(shadow?.color?.value, shadow?.color?.opacity)
      // Offsets are converted from dp to pixels and fall back to 0 when there is no shadow.
      val offsetX = shadow?.let { dpToPx(it.offsetX) } ?: 0
      val offsetY = shadow?.let { dpToPx(it.offsetY) } ?: 0
      // No shadow gives radius 0, a zero blur gives 0.1, and any other blur is scaled by 2.5; for
      // example, a blur of 4 gives 10.
      val radius = when {
         shadow == null -> 0.0
         shadow.blurRadius == 0.0 -> 0.1
         else -> shadow.blurRadius * 2.5
      }
      androidx.compose.ui.graphics.Shadow(color, Offset(offsetX.toFloat(), offsetY.toFloat()), radius.toFloat())
   }

   // The fixed height is the line count times the truncated line height, so 2 lines at 18.0 give
   // 36.dp. A missing or zero count, or a non-positive product, leaves the height unconstrained.
   val compLocal = if(autoHeight) {
      val numOfLines = lineNumbers?.toInt() ?: 0
      val lineHeightInt = lineHeight?.toInt() ?: 0
      val height = numOfLines * lineHeightInt
      if(height > 0){
         Modifier.height(height.dp)
      } else Modifier
   } else Modifier


   // Calling toString on the fromHtml result drops all spans, so links and inline HTML styling
   // render as plain text. Size, spacing and line height are converted from dp to sp.
   androidx.compose.material.Text(
      modifier = Modifier
         .then(compLocal)
         .fillMaxWidth(), // w-full
      text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT).toString(),
      color = DCStyleUtils.getColor(color.value, color.opacity),
      fontSize = dpToSp(fontSize.dp),
      fontStyle = fontStyleVal,
      fontWeight = FontWeight(fontWeight),
      letterSpacing = letterSpacing?.let { dpToSp(it.dp) } ?: TextUnit.Unspecified,
      textDecoration = TextDecoration.combine(textDecoration),
      textAlign = align,
      lineHeight = lineHeight?.let { dpToSp(it.dp) } ?: TextUnit.Unspecified,
      overflow = TextOverflow.Ellipsis, // text-overflow: ellipsis
      softWrap = true, // white-space
      maxLines = if(autoHeight && lineNumbers !=null && lineNumbers.toInt() > 0) lineNumbers.toInt() else Int.MAX_VALUE,
      style = TextStyle(shadow = _shadow)
   )
}

/**
 * Renders the same element fields as HtmlText but keeps the HTML spans. Link clicks are enabled,
 * and decoration spans are layered over the whole text.
 */
@Composable
fun HtmlTextView(
   html: String,
   color: Color?,
   fontSize: Int,
   fontWeight: Int,
   fontStyle: String?,
   lineNumbers: Int?,
   autoHeight: Boolean? = false,
   lineHeight: Int?,
   align: String?,
   letterSpacing: Double?,
   shadow: Shadow?,
   decoration: TextElementModelDecoration?,
   modifier: Modifier = Modifier.fillMaxWidth()
) {
   val context = LocalContext.current
   val local = LocalDCStyleLayoutContext.current

   // The factory runs once, while update runs on first composition and again whenever the values
   // it reads change. Every attribute is set in update so recomposition stays in sync.
   AndroidView(
      factory = { TextView(context) }, // Just create empty TextView here
      modifier = modifier,
      update = { textView ->
         // Apply all attributes here in update lambda
         val spannedText: Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
         textView.text = spannedText.trim()
         textView.textSize = fontSize.toFloat()
         if (autoHeight==true) lineNumbers?.let { textView.maxLines = it }
         lineHeight?.let {
            // Line height is converted from dp to pixels before being set, while textSize above is
            // passed as the raw fontSize number.
            textView.lineHeight = dpToPx(it)
         }
         color?.let {
            it.value?.let {
               // Text colour is set only when the colour has a value; opacity is merged into the
               // colour string before Android parses it.
               c-> textView.setTextColor(android.graphics.Color.parseColor(DCStyleUtils.parseColorAlpha(color.opacity, c)))
            }

         }
         textView.typeface = Typeface.create(
            null as Typeface?,
            fontWeight,
            fontStyle.equals("italic", false)
         )

         letterSpacing?.let {
            // TextView letter spacing is in ems, so the pixel spacing is divided by the current
            // text size in pixels. For example, 4 px over a 32 px text size gives 0.125.
            textView.letterSpacing = dpToPx(it).toFloat() / textView.textSize
         }
         val align = when (align) {
            "left" -> Gravity.START
            "center" -> Gravity.CENTER
            "right" -> Gravity.END
            else -> when (getAlign(local.elementType, local.justify, local.items)) {
               "left" -> Gravity.START
               "center" -> Gravity.CENTER
               "right" -> Gravity.END
               else -> Gravity.START
            }
         }
         textView.gravity = align

         shadow?.let {
            // A shadow is drawn only when it has a colour. It uses the same radius rule as
            // HtmlText: zero blur gives 0.1, otherwise blur times 2.5.
            it.color?.let { c ->
               val radius = when {
                  it.blurRadius == 0.0 -> 0.1f
                  else -> (it.blurRadius * 2.5).toFloat()
               }
               val dx = it.offsetX.let { off -> dpToPx(off) }.toFloat()
               val dy = it.offsetY.let { off -> dpToPx(off) }.toFloat()
                // Retorna un Color de Jetpack
               val jetpackColor =
                  DCStyleUtils.getColor(c.value, c.opacity) // Retorna tipo Color de Jetpack Compose
                // Convierte a Int para setShadowLayer
               val shadowColor = jetpackColor.toArgb() // Convierte el color de Jetpack Compose a ARGB Int

               // Establece el setShadowLayer con los valores y color convertido
               textView.setShadowLayer(
                  radius,
                  dx,
                  dy,
                  shadowColor // Aquí aseguramos que sea un Int y no un Color de Jetpack

               )
            }

         }
         textView.movementMethod = LinkMovementMethod.getInstance()
         decoration?.let {
            // The decoration colour falls back first to the text colour value, then to black when
            // no text colour is given.
            val color = DCStyleUtils.parseColorAlpha(decoration.color?.opacity, decoration.color?.value ?: (if (color != null) color.value else "#000000"))
            // The builder starts from the trimmed spanned text, so spans from the HTML are kept
            // under the new decoration spans.
            val spannable = SpannableStringBuilder(textView.text)
            if (decoration.underline==true) {
               applySpan(spannable, color, UnderlineSpan())
            }
            if (decoration.lineThrough==true) {
               applySpan(spannable, color, StrikethroughSpan())
            }
            textView.text = spannable
         }
      }

   )
}
// Helper function to apply span safely
private fun applySpan(spannable: SpannableStringBuilder, color: String, span: Any) {
   // A new span of the same class is created for each call. Types other than UnderlineSpan and
   // StrikethroughSpan throw IllegalArgumentException.
   val newSpan: CharacterStyle = when (span) {
      is UnderlineSpan -> UnderlineSpan()
      is StrikethroughSpan -> StrikethroughSpan()
      else -> throw IllegalArgumentException("Unsupported span type")
   }
   val textPaint = TextPaint().apply { this.color = android.graphics.Color.parseColor(color) }
   newSpan.updateDrawState(textPaint)
   // The span covers the whole text, from 0 to length, and is exclusive at both ends.
   spannable.setSpan(newSpan, 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * Column parents map their cross-axis items value and Row parents map their justify value: start
 * goes to left, center to center, end to right, and anything else to left. Any other element type
 * returns "start", which callers treat as their default.
 */
private fun getAlign(elementType: String?, dcJustify: String?, dcItems: String?) :String{
   return if (elementType == "Column") {
      when (dcItems) {
         "start" -> "left"
         "center" -> "center"
         "end" -> "right"
         else -> "left"
      }
   } else if (elementType == "Row") {
      when (dcJustify) {
         "start" -> "left"
         "center" -> "center"
         "end" -> "right"
         else -> "left"
      }
   } else {
      "start"
   }
}

@RequiresApi(Build.VERSION_CODES.P)
fun renderDCText(info: DCTextInfo): @Composable () -> Unit {
   // Only an explicit false hides the text; a null model or a null visible still renders.
   return if (info.model?.visible == false) {
      {} //empty component
   } else {
      {
         // The style container is outermost, the link wrapper sits inside it, and the text is
         // innermost.
         DCStyleContainer(style = info.style) {
            DCHref(info.model) {
               DCText(info)
            }
         }
      }
   }
}
