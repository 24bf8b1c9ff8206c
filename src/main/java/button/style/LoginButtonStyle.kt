package button.style

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import app.menu.MenuItemInfo

/**
 * Look of a login button as LoginAppButton/LoginFBBtn apply it: label, text colour (carried in
 * [getPosition]), a rounded background of [fillColor] and an optional icon resource.
 */
abstract class LoginButtonStyle(
    protected val context: Context,
    private val label: String,
    private val textColor: Int,
    private val fillColor: Int,
    private val strokeColor: Int = fillColor,
) : MenuItemInfo {

    override fun getText(): String = label

    override fun getIcon(): Int = 0

    override fun getBackground(): Drawable = GradientDrawable().apply {
        val density = context.resources.displayMetrics.density
        cornerRadius = 4 * density
        setColor(fillColor)
        setStroke((1 * density).toInt().coerceAtLeast(1), strokeColor)
    }

    override fun getPosition(): Int = textColor
}
