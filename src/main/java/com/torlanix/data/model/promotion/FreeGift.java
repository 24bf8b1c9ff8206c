package com.torlanix.data.model.promotion;

import java.math.BigDecimal;

/** A free gift of an activity. */
public class FreeGift {
    public int Id;
    public int SalePageId;
    public String PicUrl;
    public BigDecimal TotalPrice;
    public boolean IsSoldOut;
}
