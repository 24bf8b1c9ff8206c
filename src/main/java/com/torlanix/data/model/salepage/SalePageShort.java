package com.torlanix.data.model.salepage;

/** A sale page as an activity lists it. */
public class SalePageShort {
    public int SalePageId;
    public String Title;
}
