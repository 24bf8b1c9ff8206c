package com.torlanix.data.model.cytero;

/** One coupon of a coupon list response (JSON field names as the server writes them). */
public class CyteRoListItem {
    public long CyteRoId;
    public String Name;
    public String TypeDef;
    public boolean IsEnableCyteRoClaimAll;
    public boolean IsFirstDownload;
    public boolean IsCollected;
    /** The loyalty points a point-exchange coupon costs. */
    public double ExchangePoint;
}
