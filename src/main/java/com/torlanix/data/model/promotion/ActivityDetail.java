package com.torlanix.data.model.promotion;

import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;

/** An activity (promotion) with its rules, free gifts and sale pages. */
public class ActivityDetail {
    public int ActivityId;
    public String Title;
    public String Rules;
    public ArrayList<FreeGift> FreeGifts;
    public ArrayList<SalePageShort> SalePages;
}
