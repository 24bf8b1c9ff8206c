/*
 * Gson fills this member info answer: the ReturnCode key goes to a private field read through
 * getReturnCode, and the Data key goes to the public crmMemberInfo, whose member code and cell
 * phone are read through getters.
 */
package com.torlanix.data.model.locationwizard;

import com.google.gson.annotations.SerializedName;

/** The location wizard's member info answer. */
public class LocationWizardMemberInfoRoot {
    @SerializedName("ReturnCode")
    private String returnCode;
    @SerializedName("Data")
    public CrmMemberInfo crmMemberInfo;

    public String getReturnCode() {
        return returnCode;
    }

    public static class CrmMemberInfo {
        @SerializedName("MemberCode")
        private String memberCode;
        @SerializedName("CellPhone")
        private String memberCellPhone;

        public String getMemberCode() {
            return memberCode;
        }

        public String getMemberCellPhone() {
            return memberCellPhone;
        }
    }
}
