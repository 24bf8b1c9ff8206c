package com.torlanix.data.model.cytero;

import java.util.List;

/**
 * The coupons of each shop, as saved in the coupon preferences.
 */
public class CyteRoShopCyteRoList {
    public List<CyteRoShopCyteRo> ShopCyteRoList;
}
