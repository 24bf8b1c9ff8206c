/*
 * Fills the detail header's title and rules from an ActivityDetail, then builds the gift rows by
 * running a FreeGiftAdapter outside any list view and adding each row it makes straight into the
 * gifts container.
 */
package com.torlanix.module.promotion.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.promotion.ActivityDetail;

import java.util.Collections;

import app.promotion.detail.FreeGiftAdapter;
import app.promotion.detail.FreeGiftPriceComparator;

/** The detail's header: the activity's title, its rules and its free gifts (cheapest first). */
public class PromotionDetailHeader extends LinearLayout {

    public PromotionDetailHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(ActivityDetail detail) {
        ((TextView) findViewById(com.torlanix.R.id.activity_detail_title)).setText(detail.Title);
        ((TextView) findViewById(com.torlanix.R.id.activity_detail_rules)).setText(detail.Rules);
        LinearLayout gifts = findViewById(com.torlanix.R.id.activity_detail_gifts);
        // The old rows are cleared before the null check, so binding a detail with no gifts
        // removes the previous detail's rows.
        gifts.removeAllViews();
        if (detail.FreeGifts == null) return;
        FreeGiftAdapter adapter = new FreeGiftAdapter();
        adapter.context = getContext();
        adapter.gifts = detail.FreeGifts;
        // adapter.gifts is the same list object as detail.FreeGifts, so this sort reorders the
        // detail's own list.
        Collections.sort(adapter.gifts, new FreeGiftPriceComparator());
        // convertView is always null, so every gift gets a new view.
        for (int i = 0; i < adapter.getCount(); i++) gifts.addView(adapter.getView(i, null, gifts));
    }
}
