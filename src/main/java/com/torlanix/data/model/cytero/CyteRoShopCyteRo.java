/*
 * Holds one shop's coupons as a list of CyteRoDetail entries.
 */
package com.torlanix.data.model.cytero;

import java.util.List;

/**
 * A shop's coupons.
 */
public class CyteRoShopCyteRo {
    public List<CyteRoDetail> CyteRoList;
}
