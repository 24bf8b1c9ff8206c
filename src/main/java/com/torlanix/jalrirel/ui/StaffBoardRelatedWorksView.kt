package com.torlanix.jalrirel.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import jalrirel.RelatedWorkListener
import staffboard.RelatedWork

/**
 * Related staff-board works: one title per work, a tap goes to [RelatedWorkListener];
 * in a row when [horizontal] (the product page), else in a column (the work's detail).
 */
class StaffBoardRelatedWorksView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    fun setItems(works: List<RelatedWork>, listener: RelatedWorkListener?, horizontal: Boolean) {
        orientation = if (horizontal) HORIZONTAL else VERTICAL
        removeAllViews()
        works.forEach { work ->
            addView(TextView(context).apply {
                text = work.title
                setPadding(16, 16, 16, 16)
                setOnClickListener { listener?.onWorkClick(work) }
            })
        }
    }

    fun bind(works: List<RelatedWork>, listener: RelatedWorkListener?, horizontal: Boolean) = setItems(works, listener, horizontal)
}
