package com.torlanix.data.model.cytero;

import java.util.ArrayList;

/** A coupon list response. */
public class CyteRoListResponse {
    public String ReturnCode;
    public String Message;
    public ArrayList<CyteRoListItem> Data;
}
