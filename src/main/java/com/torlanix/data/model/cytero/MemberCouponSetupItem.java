/*
 * Holds public fields named as their JSON keys. The getters return CyteRoType, the two ids and the
 * usage start time unchanged, while Name has no getter and is read as a field.
 */
package com.torlanix.data.model.cytero;

/** The coupon a take/redeem call gave the member. */
public class MemberCouponSetupItem {
    public long CyteRoId;
    public String Name;
    public String CyteRoType;
    public long CyteRoSlaveId;
    public com.torlanix.data.model.gson.TorlanixDate UsingStartDateTime;

    public String getCyteRoType() {
        return CyteRoType;
    }

    public long getCyteRoId() {
        return CyteRoId;
    }

    public long getCyteRoSlaveId() {
        return CyteRoSlaveId;
    }

    public com.torlanix.data.model.gson.TorlanixDate getUsingStartDateTime() {
        return UsingStartDateTime;
    }
}
