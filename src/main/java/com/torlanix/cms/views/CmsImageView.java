package com.torlanix.cms.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image of a CMS banner or blog cell. It takes the width its parent gives and sets its own height:
 * width × percentage when a percentage is set, otherwise by the picture's own aspect ratio
 * (picWidth × picHeight); with neither, it measures like a plain ImageView.
 */
public class CmsImageView extends AppCompatImageView {

    private int picWidth;
    private int picHeight;
    @Nullable
    private Double percentage;

    public CmsImageView(Context context) {
        super(context);
    }

    public CmsImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CmsImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getPicWidth() {
        return picWidth;
    }

    public void setPicWidth(int picWidth) {
        this.picWidth = picWidth;
        requestLayout();
    }

    public int getPicHeight() {
        return picHeight;
    }

    public void setPicHeight(int picHeight) {
        this.picHeight = picHeight;
        requestLayout();
    }

    /** Height as a share of the width (0.57 = 57 %); null to use the picture's size instead. */
    @Nullable
    public Double getPercentage() {
        return percentage;
    }

    public void setPercentage(@Nullable Double percentage) {
        this.percentage = percentage;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED || width == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        if (percentage != null) {
            setMeasuredDimension(width, (int) Math.round(width * percentage));
        } else if (picWidth > 0 && picHeight > 0) {
            setMeasuredDimension(width, (int) ((long) width * picHeight / picWidth));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
