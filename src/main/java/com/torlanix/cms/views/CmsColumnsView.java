package com.torlanix.cms.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * Lays its children out in a grid of {@code column} × {@code row} equal-width cells, row by row in
 * child order, with {@code insideMargin} pixels between cells. Each row is as tall as its tallest
 * child. Children beyond column × row are not shown; a GONE child keeps its cell empty.
 */
public class CmsColumnsView extends ViewGroup {

    private int column = 1;
    private int row = 1;
    private int insideMargin;

    public CmsColumnsView(Context context) {
        super(context);
    }

    public CmsColumnsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CmsColumnsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = Math.max(1, column);
        requestLayout();
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = Math.max(1, row);
        requestLayout();
    }

    public int getInsideMargin() {
        return insideMargin;
    }

    public void setInsideMargin(int insideMargin) {
        this.insideMargin = Math.max(0, insideMargin);
        requestLayout();
    }

    private int cellWidth(int width) {
        int content = width - getPaddingLeft() - getPaddingRight() - insideMargin * (column - 1);
        return Math.max(0, content / column);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellWidth(width);
        int cells = Math.min(getChildCount(), column * row);
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        for (int i = 0; i < cells; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                LayoutParams lp = child.getLayoutParams();
                int childHeightSpec = (lp != null && lp.height > 0)
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), childHeightSpec);
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            }
            if ((i + 1) % column == 0 || i == cells - 1) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        int rows = (cells + column - 1) / column;
        if (rows > 1) {
            height += insideMargin * (rows - 1);
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellWidth(r - l);
        int cells = Math.min(getChildCount(), column * row);
        int top = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < cells; i++) {
            View child = getChildAt(i);
            int col = i % column;
            if (child.getVisibility() != GONE) {
                int left = getPaddingLeft() + col * (cell + insideMargin);
                child.layout(left, top, left + cell, top + child.getMeasuredHeight());
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            }
            if (col == column - 1 || i == cells - 1) {
                top += rowHeight + insideMargin;
                rowHeight = 0;
            }
        }
        // children past the grid get no space
        for (int i = cells; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, 0, 0);
        }
    }
}
