package com.garravio.sdk.wallet.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/** The wallet pages' tool bar: a title, an icon on the left and one on the right. */
class SimpleToolBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val titleView = TextView(context).apply { gravity = Gravity.CENTER; textSize = 17f }
    private val leftIcon = ImageView(context)
    private val rightIcon = ImageView(context)

    init {
        val size = (48 * resources.displayMetrics.density).toInt()
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, size, Gravity.CENTER))
        addView(leftIcon, LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(rightIcon, LayoutParams(size, size, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    var title: CharSequence?
        get() = titleView.text
        set(value) { titleView.text = value }

    fun setTitle(text: String) { titleView.text = text }

    fun setTitleColor(color: Int) = titleView.setTextColor(color)

    fun setIconColor(color: Int) {
        leftIcon.setColorFilter(color)
        rightIcon.setColorFilter(color)
    }

    /** The right icon and its click. */
    fun setActionIcon(drawable: Int, color: Int, onClick: () -> Unit) = icon(rightIcon, drawable, color, onClick)

    /** The left icon and its click. */
    fun setLeftButton(drawable: Int, color: Int, onClick: () -> Unit) = icon(leftIcon, drawable, color, onClick)

    fun setNavigationIcon(drawable: Int, color: Int, onClick: () -> Unit) = icon(leftIcon, drawable, color, onClick)

    fun setBackButton(drawable: Int, color: Int, onClick: () -> Unit) = icon(leftIcon, drawable, color, onClick)

    private fun icon(view: ImageView, drawable: Int, color: Int, onClick: () -> Unit) {
        view.setImageResource(drawable)
        view.setColorFilter(color)
        view.setOnClickListener { onClick() }
    }

    /** The left icon and its click (the activation success and add-card pages' form). */
    fun setLeftIcon(drawable: Int, color: Int, onClick: () -> Unit) = icon(leftIcon, drawable, color, onClick)

    /** Tints the title and both icons. */
    fun setTintColor(color: Int) {
        setTitleColor(color)
        setIconColor(color)
    }

    // The icons' tints under the names the theme appliers use.
    fun setNavigationIconColor(color: Int) = leftIcon.setColorFilter(color)

    fun setMenuIconColor(color: Int) = rightIcon.setColorFilter(color)

    fun setActionIconColor(color: Int) = rightIcon.setColorFilter(color)
}
