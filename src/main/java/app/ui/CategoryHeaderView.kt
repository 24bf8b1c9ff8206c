package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A category list's header; a tap runs [onHeaderClick] (app.listeners.FragmentClickListener kind 4). */
class CategoryHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var onHeaderClick: (() -> Unit)? = null

    init {
        setOnClickListener(app.listeners.FragmentClickListener(this, 4))
    }
}
