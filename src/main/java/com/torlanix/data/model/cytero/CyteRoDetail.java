package com.torlanix.data.model.cytero;

/**
 * One coupon of a shop's coupon list, as kept in preferences (JSON field names as stored).
 */
public class CyteRoDetail {
    public long Id;
    public long SlaveId;
    public String Name;
}
