package com.torlanix.data.model.cytero;

/** The member's coupon status list response. */
public class CyteRoMemberCyteRoStatusList {
    public String ReturnCode;
    public String Message;
}
