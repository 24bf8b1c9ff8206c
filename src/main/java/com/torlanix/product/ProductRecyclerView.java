package com.torlanix.product;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The product page's list: it keeps the scrolled distance from the top ({@link #getComputedScrollY}),
 * the last measured height of the image pager, and hands each scroll to its scroll listeners.
 */
public class ProductRecyclerView extends RecyclerView {

    /** Receives each scroll of the list. */
    public interface OnScrollListener {
        void onScrolled(RecyclerView recyclerView, int dx, int dy);
    }

    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private int viewPagerCacheHeight;
    private int computedScrollY;

    public ProductRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ProductRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                computedScrollY = Math.max(0, computedScrollY + dy);
                for (OnScrollListener listener : scrollListeners) {
                    listener.onScrolled(recyclerView, dx, dy);
                }
            }
        });
    }

    public ArrayList<OnScrollListener> getScrollListeners() {
        return scrollListeners;
    }

    public int getViewPagerCacheHeight() {
        return viewPagerCacheHeight;
    }

    public void setViewPagerCacheHeight(int height) {
        viewPagerCacheHeight = height;
    }

    public int getComputedScrollY() {
        return computedScrollY;
    }

    public void setComputedScrollY(int scrollY) {
        computedScrollY = scrollY;
    }
}
