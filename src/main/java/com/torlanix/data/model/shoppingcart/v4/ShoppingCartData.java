package com.torlanix.data.model.shoppingcart.v4;

import java.util.ArrayList;
import java.util.List;

/** The cart's lines and the totals the server computed from them. */
public class ShoppingCartData {
    public int ShopId;
    public List<TelreMex> SalePageList = new ArrayList<>();
    public int TotalQty;
    public double TotalPrice;
    public double TotalPayment;

    public List<TelreMex> getSalePageList() {
        return SalePageList != null ? SalePageList : new ArrayList<>();
    }

    public int getTotalQty() {
        return TotalQty;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public double getTotalPayment() {
        return TotalPayment;
    }

    /** Checkout: whether the cart is over the chosen delivery's weight limit. */
    public Boolean Overweight;
    public List<FreeGiftPromotion> FreeGiftPromotionList;
    /** Checkout: the pay types, the chosen pay type and the delivery types (chosen one selected). */
    public CheckoutType CheckoutType;
    public CheckoutPayTypeGroup SelectedCheckoutPayTypeGroup;
    public CheckoutShippingTypeGroup SelectedCheckoutShippingTypeGroup;

    public Boolean getOverweight() {
        return Overweight;
    }

    public void setOverweight(Boolean overweight) {
        Overweight = overweight;
    }

    public List<FreeGiftPromotion> getFreeGiftPromotionList() {
        return FreeGiftPromotionList;
    }

    public CheckoutType getCheckoutType() {
        return CheckoutType;
    }

    public void setCheckoutType(CheckoutType checkoutType) {
        CheckoutType = checkoutType;
    }

    public CheckoutPayTypeGroup getSelectedCheckoutPayTypeGroup() {
        return SelectedCheckoutPayTypeGroup;
    }

    public void setSelectedCheckoutPayTypeGroup(CheckoutPayTypeGroup group) {
        SelectedCheckoutPayTypeGroup = group;
    }

    public CheckoutShippingTypeGroup getSelectedCheckoutShippingTypeGroup() {
        return SelectedCheckoutShippingTypeGroup;
    }

    public void setSelectedCheckoutShippingTypeGroup(CheckoutShippingTypeGroup group) {
        SelectedCheckoutShippingTypeGroup = group;
    }
    /** The cart's extras: gift coupons, "can't be combined" notes, loyalty points, regular orders, promotions, overseas shipping area and fee, the coupon in use. */
    public List<TelreMex> GiftCouponList = new ArrayList<>();
    public List<String> CouponExclusionList = new ArrayList<>();
    public jg.LoyaltyPointData LoyaltyPoint;
    public List<delivery.DeliveryPeriodWrapper> RegularOrderList = new ArrayList<>();
    public List<com.google.gson.JsonObject> PromotionList = new ArrayList<>();
    public List<shippingarea.RecommendWrapper> ShippingAreaList = new ArrayList<>();
    public double ShippingFee;
    public String CouponName;
    public double CouponDiscount;
    public String ReferralCode;

    /** The cart's lines to deliver, as the delivery other-option page's Done names them. */
    public List<TelreMex> getTalmeRiaList() {
        return SalePageList;
    }

    /** The cart's sale-page gift e-coupons, as the same names them. */
    public List<TelreMex> getSalePageGiftCyteRoGroupList() {
        return GiftCouponList;
    }
}
