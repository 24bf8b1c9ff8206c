package com.torlanix.product

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Puts each row of a [ProductMultiTypeAdapter] at the spacing it was added with. */
class ProductItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as? ProductMultiTypeAdapter ?: return
        val position = parent.getChildAdapterPosition(view)
        val spacing = adapter.itemSpacings.getOrNull(position) ?: return
        outRect.set(spacing.left, spacing.top, spacing.left, spacing.bottom)
    }
}
