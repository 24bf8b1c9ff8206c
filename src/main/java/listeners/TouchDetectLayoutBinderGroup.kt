package listeners

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Moves the PX page's list and its drag wording while the list is pulled past its ends. */
class TouchDetectLayoutBinderGroup(private val context: Context, private val recyclerView: RecyclerView, private val topDragWording: View) {

    fun moveAll(offset: Float) {
        recyclerView.translationY = offset
        topDragWording.translationY = offset
    }

    fun moveRecyclerView(offset: Float) {
        recyclerView.translationY = offset
    }

    /** Puts the views back, then runs [onReset]. */
    fun resetTopDrag(onReset: () -> Unit) {
        moveAll(0f)
        onReset()
    }

    fun resetBottomDrag(onReset: () -> Unit) {
        moveRecyclerView(0f)
        onReset()
    }
}
