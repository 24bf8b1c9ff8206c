package app.expandable

import android.transition.Transition

/** Scrolls nothing and keeps nothing: the opening's transition needs no end step beyond a redraw. */
class ExpandTransitionListener(private val holder: ExpandableItemHolder) : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) = Unit
    override fun onTransitionEnd(transition: Transition) {
        holder.itemView.requestLayout()
    }
    override fun onTransitionCancel(transition: Transition) = Unit
    override fun onTransitionPause(transition: Transition) = Unit
    override fun onTransitionResume(transition: Transition) = Unit
}
