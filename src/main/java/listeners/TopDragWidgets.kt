package listeners

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Top drag widgets
 */
class TopDragWidgets(
    val context: Context,
    val recyclerView: RecyclerView,
    val topDragWording: TextView,
)
