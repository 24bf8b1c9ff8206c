/*
 * Draws a shadow behind a composable's shape. customShadow builds the paint and outline once per
 * size, then draws the outline behind the content. clipShadowByPath can cut the shape's own area
 * out of that drawing. The content itself is clipped to the shape.
 */
package com.quasatra.app.androiduicore.presentation.style

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.scale
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.withSave
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

/**
 * Runs block with the path's area removed from the clip (Difference), so block can draw only
 * outside the path; the save and restore drop that clip afterward.
 */
fun DrawScope.clipShadowByPath(path: Path, block: DrawScope.() -> Unit) {
    val normal = ClipOp.Difference
    val contentDrawScope = drawContext
    val currentSize = contentDrawScope.size
    contentDrawScope.canvas.save()
    contentDrawScope.transform.clipPath(path, normal)
    block()
    contentDrawScope.canvas.restore()
    contentDrawScope.size = currentSize
}

fun Modifier.customShadow(
    radius: Dp = 0.dp,
    color: Color = Color.Unspecified,
    shape: Shape = RectangleShape,
    spread: Dp = 0.dp,
    offset: DpOffset = DpOffset.Zero,
    isAlphaContentClip: Boolean = true,
) = this.drawWithCache {
    val shadowRadius = radius.toPx()
    // With a positive radius, the fill is transparent and the framework shadow layer draws the
    // blurred, offset shadow. With zero radius, the shape is filled solid in the color.
    val isRadiusValid = shadowRadius > 0f
    val paint = Paint().apply {
        this.color = if (isRadiusValid) {
            // 取消默认阴影绘制
            Color.Transparent
        } else {
            color
        }
    }
    paint.asFrameworkPaint().apply {
        isDither = true
        isAntiAlias = true
        if (isRadiusValid) {
            setShadowLayer(shadowRadius, offset.x.toPx(), offset.y.toPx(), color.toArgb())
        }
    }
    // Built from the cached size, so drawWithCache rebuilds them when the size changes.
    val shapeOutline = shape.createOutline(size, layoutDirection, this)

    val shapePath = Path()
    shapePath.addOutline(shapeOutline)

    onDrawBehind {
        val drawShadowBlock: DrawScope.() -> Unit = {
            val c: Canvas = drawContext.canvas
            c.withSave {
                // setShadowLayer already applies the offset, so only the unblurred fill needs
                // translating.
                if (!isRadiusValid) {
                    c.translate(offset.x.toPx(), offset.y.toPx())
                }
                // Scaling about the center grows the shape by spread on each side.
                if (spread != 0.dp) {
                    c.scale(
                        spreadScale(spread.toPx(), size.width),
                        spreadScale(spread.toPx(), size.height),
                        pivotX = center.x,
                        pivotY = center.y
                    )
                }

                c.drawOutline(shapeOutline, paint)
            }
        }
        // Cutting out the shape keeps the shadow from showing through translucent content.
        if (isAlphaContentClip) {
            clipShadowByPath(shapePath) {
                drawShadowBlock()
            }
        } else {
            drawShadowBlock()
        }
    }
}.clip(shape)

/**
 * For example, a spread of 10px with a width of 200px gives 10/200*2+1 = 1.1, so the width becomes
 * 220px.
 */
fun spreadScale(spread: Float, size: Float) = (spread / size) * 2 + 1
