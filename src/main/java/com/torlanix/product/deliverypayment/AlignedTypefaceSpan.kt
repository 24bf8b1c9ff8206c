package com.torlanix.product.deliverypayment

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.style.ReplacementSpan

/**
 * Draws [text] (an icon-font glyph) in [typeface], centred vertically in a line [lineHeight] high.
 */
class AlignedTypefaceSpan(private val text: String, private val typeface: Typeface, private val lineHeight: Int) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        glyphPaint(paint).measureText(this.text).toInt()

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val glyph = glyphPaint(paint)
        val metrics = glyph.fontMetrics
        // The glyph's box is centred in the line: top + (lineHeight - glyph height) / 2, then down to its baseline.
        val baseline = top + (lineHeight - (metrics.descent - metrics.ascent)) / 2f - metrics.ascent
        canvas.drawText(this.text, x, baseline, glyph)
    }

    private fun glyphPaint(paint: Paint): Paint = Paint(paint).also { it.typeface = typeface }
}
