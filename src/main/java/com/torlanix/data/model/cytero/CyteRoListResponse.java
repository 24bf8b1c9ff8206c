package com.torlanix.data.model.cytero;

import java.util.ArrayList;

/** A coupon list response. */
public class CyteRoListResponse {
    public String ReturnCode;
    public String Message;
    public ArrayList<CyteRoListItem> Data;
    /** The filter groups the list offers. */
    public com.torlanix.data.model.cytero.v2.CouponFilterSetting FilterSetting;
}
