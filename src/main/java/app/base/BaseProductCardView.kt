package app.base

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The base of the product cards: a layout that follows the lifecycle of the screen it is shown on
 * (the activity its context is), from the first time it is attached to a window; the card sets
 * itself up in onCreate and lets go in onStop.
 */
abstract class BaseProductCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), DefaultLifecycleObserver {

    private var observedOwner: LifecycleOwner? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (observedOwner == null) {
            val owner = lifecycleOwner(context) ?: return
            observedOwner = owner
            owner.lifecycle.addObserver(this)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        observedOwner = null
    }

    private fun lifecycleOwner(context: Context?): LifecycleOwner? = when (context) {
        is LifecycleOwner -> context
        is ContextWrapper -> lifecycleOwner(context.baseContext)
        else -> null
    }
}
