package com.torlanix.staffboard

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ImageLoader
import staffboard.model.RelatedWork
import staffboard.model.StaffBoardItemStyle

/**
 * One cell of a staff board: the work's square picture, its title and the staff member who posted
 * it. [setup] takes the work and the cell style, [render] shows them.
 */
class StaffBoardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val imageView = SquareImageView(context)
    private val titleView = TextView(context)
    private val staffView = TextView(context)

    private var work: RelatedWork? = null
    private var style: StaffBoardItemStyle = StaffBoardItemStyle.S

    init {
        orientation = VERTICAL
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        titleView.maxLines = 2
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(titleView)
        addView(staffView)
    }

    fun setup(work: RelatedWork, style: StaffBoardItemStyle) {
        this.work = work
        this.style = style
    }

    fun render() {
        val work = work ?: return
        titleView.text = work.title
        staffView.text = work.staffName
        imageView.contentDescription = work.title
        ImageLoader.getInstance(context).showImage(imageView, work.imageUrl)
    }

    /** A picture as tall as it is wide. */
    private class SquareImageView(context: Context) : ImageView(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        }
    }
}
