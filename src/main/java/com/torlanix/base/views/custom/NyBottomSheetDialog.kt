package com.torlanix.base.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A bottom sheet laid in the screen's layout: [setContentView] fills it, [visibility] shows it
 * (with its scrim), [dismiss] hides it; [behavior]'s state 3 is expanded.
 */
class NyBottomSheetDialog @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    class Behavior {
        var state = 5
    }

    val behavior = Behavior()

    var onShowListener: (() -> Unit)? = null

    var onDismissListener: (() -> Unit)? = null

    private var scrimView: ScrimView? = null

    fun setScrimView(view: ScrimView?) {
        scrimView = view
        view?.setOnClickListener { dismiss() }
    }

    fun isShowing(): Boolean = visibility == View.VISIBLE

    fun setContentView(view: View) {
        (view.parent as? android.view.ViewGroup)?.removeView(view)
        removeAllViews()
        addView(view)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        scrimView?.visibility = visibility
    }

    fun dismiss() {
        behavior.state = 5
        visibility = View.GONE
        onDismissListener?.invoke()
    }
}
