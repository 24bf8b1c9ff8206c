package com.torlanix.data.model.cytero;

/** A coupon detail response. */
public class CyteRoIncludeDetail {
    public String ReturnCode;
    public String Message;
    public CyteRoDetail CyteRoDetail;
}
