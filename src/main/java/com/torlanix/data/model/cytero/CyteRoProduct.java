/*
 * Holds one product of the coupon products call in public fields named as its JSON keys, each with
 * a plain getter, and Page wraps one page of such products. Only SalePageId, IsSoldOut and
 * IsRestricted are primitives; every other field can be null, the prices and lists included.
 */
package com.torlanix.data.model.cytero;

import java.math.BigDecimal;
import java.util.List;

/** One product a coupon applies to (the coupon products call). */
public class CyteRoProduct {
    public int SalePageId;
    public String Title;
    public BigDecimal Price;
    public List<String> PicList;
    public String PicUrl;
    public BigDecimal SuggestPrice;
    public boolean IsSoldOut;
    public String SoldOutActionType;
    public com.torlanix.data.model.salepage.PriceDisplayType PriceDisplayType;
    public BigDecimal PairsPoints;
    public BigDecimal PairsPrice;
    public List<String> DisplayTags;
    public List<PromotionPrice> PromotionPriceList;
    public boolean IsRestricted;

    /**
     * Each promotion entry is read for its price only; any other keys in it are not kept.
     */
    public static class PromotionPrice {
        public BigDecimal Price;
    }

    /** A page of products (Data of the call) and how many there are in all. */
    public static class Page {
        public List<CyteRoProduct> ProductList;
        /**
         * TotalCount covers every page, whereas ProductList holds just this page's products.
         */
        public int TotalCount;
        public List<CyteRoProduct> getProductList() { return ProductList; }
        public int getTotalCount() { return TotalCount; }
    }

    /**
     * The getters hand back the fields unchanged, so a null price or list reaches the caller as
     * null, not as zero or empty.
     */
    public int getSalePageId() { return SalePageId; }
    public String getTitle() { return Title; }
    public BigDecimal getPrice() { return Price; }
    public List<String> getPicList() { return PicList; }
    public String getPicUrl() { return PicUrl; }
    public BigDecimal getSuggestPrice() { return SuggestPrice; }
    public boolean isSoldOut() { return IsSoldOut; }
    public String getSoldOutActionType() { return SoldOutActionType; }
    public com.torlanix.data.model.salepage.PriceDisplayType getPriceDisplayType() { return PriceDisplayType; }
    public BigDecimal getPairsPoints() { return PairsPoints; }
    public BigDecimal getPairsPrice() { return PairsPrice; }
    public List<String> getDisplayTags() { return DisplayTags; }
    public List<PromotionPrice> getPromotionPriceList() { return PromotionPriceList; }
    public boolean isRestricted() { return IsRestricted; }
}
