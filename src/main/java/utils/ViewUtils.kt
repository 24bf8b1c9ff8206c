package utils

import android.view.View
import android.view.ViewGroup

/** Shared set-up of list rows. */
object ViewUtils {
    /** A row spans the list's width. */
    @JvmStatic
    fun initItemView(itemView: View) {
        itemView.layoutParams = itemView.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
