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

    /** The pay type and the shipping type chosen in checkout (absent before checkout). */
    public CheckoutTypeGroup SelectedCheckoutPayTypeGroup;
    public CheckoutTypeGroup SelectedCheckoutShippingTypeGroup;

    public CheckoutTypeGroup getSelectedCheckoutPayTypeGroup() {
        return SelectedCheckoutPayTypeGroup;
    }

    public CheckoutTypeGroup getSelectedCheckoutShippingTypeGroup() {
        return SelectedCheckoutShippingTypeGroup;
    }

    /** A chosen checkout type: its analytics name (pay type) or shipping profile (shipping type). */
    public static class CheckoutTypeGroup {
        public String StatisticsTypeDef;
        public String ShippingProfileTypeDef;

        public String getStatisticsTypeDef() {
            return StatisticsTypeDef;
        }

        public String getShippingProfileTypeDef() {
            return ShippingProfileTypeDef;
        }
    }
}
