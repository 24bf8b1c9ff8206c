package com.torlanix.data.model.cytero;

/**
 * One coupon of a shop's coupon list, as kept in preferences (JSON field names as stored).
 */
public class CyteRoDetail {
    public long Id;
    public long SlaveId;
    public String Name;

    // The e-coupon detail v2's fields (app.coupon.detail2, CouponRelay.createRelayData).
    public boolean IsOnline;
    public boolean IsOffline;
    public String DiscountTypeDef;
    public int SalePageId;
    public String TypeDef;
    public String Description;
    public java.math.BigDecimal DiscountPrice;
    public java.math.BigDecimal MaxDiscountLimit;
    public String ShippingDiscountType;
    public String ShippingMethod;
    public boolean IsCodeVisible;
    public boolean IsTransferable;
    public int ShopId;
    public com.torlanix.data.model.gson.TorlanixDate StartDateTime;
    public com.torlanix.data.model.gson.TorlanixDate EndDateTime;

    // The e-coupon detail v2's app, redeemable and picture fields.
    public String SourceType;
    public boolean IsFirstDownload;
    public int RemainingQty;
    public double ExchangePoints;
    public String ImageUrl;

    public String getDiscountTypeDef() {
        return DiscountTypeDef;
    }
}
