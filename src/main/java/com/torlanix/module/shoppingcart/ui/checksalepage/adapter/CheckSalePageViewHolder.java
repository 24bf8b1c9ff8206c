package com.torlanix.module.shoppingcart.ui.checksalepage.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import listitem.SalePageItem;

/** A view holder of the cart's sale-page rows. */
public abstract class CheckSalePageViewHolder extends RecyclerView.ViewHolder {
    public CheckSalePageViewHolder(View view) {
        super(view);
    }

    public abstract void bind(SalePageItem item);
}
