package com.torlanix.data.model.cytero;

/** A coupon status list response. */
public class CyteRoStatusList {
    public String ReturnCode;
    public String Message;
}
