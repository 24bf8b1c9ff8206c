/*
 * A plain mutable holder of one listed sale page: every field is public and non-final, and the
 * primitive ones read 0 or false until something assigns them.
 */
package com.torlanix.data.model.salepage;

/** A sale page as an activity lists it. */
public class SalePageShort {
    public int SalePageId;
    public String Title;
    // The card fields ProductCardEntity.Factory.fromSalePageShort reads.
    public String PicUrl;
    public java.util.List<String> PicList;
    public boolean IsSoldOut;
    public com.torlanix.data.model.gson.TorlanixDate SellingStartDateTime;
    public java.math.BigDecimal Price;
    public java.math.BigDecimal SuggestPrice;
    public PriceDisplayType priceDisplayType;
    public java.math.BigDecimal pairsPrice;
    public int pairsPoints;
    public java.util.List<com.torlanix.data.model.displaytag.DisplayTagGroup> displayTags;
    public String SoldOutActionType;
    /**
     * These use the CyteRoProduct promotion-price shape, which PricePromotion.from turns into a
     * PricePromotion one entry at a time.
     */
    public java.util.List<com.torlanix.data.model.cytero.CyteRoProduct.PromotionPrice> promotionPriceList;
    public boolean isRestricted;
}
