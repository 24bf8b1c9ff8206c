/*
 * Shows a dialog that, once attached to a window, can be cancelled by back press or an outside
 * touch and then resizes its own window. heightMode picks one of two layouts. One is a full-width
 * window three quarters of the display tall, positioned at the bottom. The other is a full-width
 * wrap-content window anchored with bottom gravity and its own animation. onAttachedToWindow is
 * final, so subclasses inherit this logic unchanged.
 */
package com.torlanix.product

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import app.callbacks.AppContextHolder
import base.R

open class ProductBottomSheetDialog(context: FragmentActivity) :
    Dialog(context, bottomSheetTheme) {

    companion object {
        val bottomSheetTheme = R.style.TorlaNixBottomSheetDialogStyle
    }
    val heightMode: HeightMode = HeightMode.FixHeight

    final override fun onAttachedToWindow() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        window?.let { window ->

            when (heightMode) {
                HeightMode.FixHeight -> {
                    val wm =
                        AppContextHolder.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val size = Point()
                    wm.defaultDisplay.getSize(size)
                    // On a 2000-pixel-tall display this gives 1500, so y becomes 500, the space
                    // above the sheet.
                    val height = (size.y * 0.75).toInt()

                    val params = WindowManager.LayoutParams().apply {
                        // copyFrom keeps the window's existing attributes before the size and
                        // position are overridden.
                        copyFrom(window.attributes)
                        width = WindowManager.LayoutParams.MATCH_PARENT
                        this.height = height
                        x = 0
                        y = size.y - height
                    }
                    window.attributes = params
                }

                HeightMode.WrapHeight -> {
                    val params = WindowManager.LayoutParams().apply {
                        copyFrom(window.attributes)
                        width = WindowManager.LayoutParams.MATCH_PARENT
                        height = WindowManager.LayoutParams.WRAP_CONTENT
                        x = 0
                        y = 0
                        gravity = Gravity.BOTTOM
                        windowAnimations = R.style.NormalSkuDialogAnimation
                    }
                    window.attributes = params
                }
            }
        }
    }

    enum class HeightMode {
        FixHeight,
        WrapHeight
    }
}
