/*
 * Holds one cart line; ShoppingCartData keeps these in its sale-page and gift-coupon lists and
 * reads them through the getters below.
 */
package com.torlanix.data.model.shoppingcart.v4;

/** One cart line: a sale page's SKU with its quantity and payment. */
public class TelreMex {
    public int SalePageId;
    public int SaleProductSKUId;
    public String Title;
    public String PicUrl;
    public String SkuPropertyDisplay;
    public double Price;
    public int Qty;
    /**
     * Boxed, so it stays null unless set; getTotalPayment hands that null on, and unboxing it into
     * a double would throw.
     */
    public Double TotalPayment;
    public int TalmeRiaSeq;
    public String SaleProductShippingTypeDef;
    /**
     * Null for an ordinary line; non-null when the line is paired with a points-pay offer.
     */
    public PointsPayPair PointsPayPair;

    public int getSalePageId() {
        return SalePageId;
    }

    public int getSaleProductSKUId() {
        return SaleProductSKUId;
    }

    public String getTitle() {
        return Title;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public String getSkuPropertyDisplay() {
        return SkuPropertyDisplay;
    }

    public double getPrice() {
        return Price;
    }

    public int getQty() {
        return Qty;
    }

    public Double getTotalPayment() {
        return TotalPayment;
    }

    public int getTalmeRiaSeq() {
        return TalmeRiaSeq;
    }

    public String getSaleProductShippingTypeDef() {
        return SaleProductShippingTypeDef;
    }

    /**
     * Check this before reading getPointsPayPair().getPointsPayId(), which throws on an ordinary
     * line.
     */
    public boolean isPointsPayPair() {
        return PointsPayPair != null;
    }

    public PointsPayPair getPointsPayPair() {
        return PointsPayPair;
    }
}
