/*
 * Holds a coupon usage-history response: the return code, the message and a list of Item entries,
 * in public fields named as their JSON keys. The date-time fields stay strings, so any parsing is
 * left to callers. Transfer state sits in isTransferred, transferDateTime and transferredStatus.
 */
package com.torlanix.data.model.cytero;

import com.torlanix.data.model.cytero.v2.TransferredStatus;
import java.util.List;

/** A coupon usage-history response. */
public class CyteRoUsingList {
    public String ReturnCode;
    public String Message;
    public List<Item> Data;

    public static class Item {
        public long CyteRoId;
        public String CyteRoName;
        public String UsingDateTime;
        public String UsingSource;
        public String UsingChannelType;
        public boolean IsUsing;
        public String UsingEndDateTime;
        public long CyteRoSlaveId;
        public long ExchangeLocationId;
        public String DiscountTypeDef;
        public String CyteRoTypeDef;
        public boolean isVerificationCodeVisible;
        public String couponVerificationTypeDef;
        public boolean isTransferred;
        public String transferDateTime;
        public TransferredStatus transferredStatus;
    }
}
