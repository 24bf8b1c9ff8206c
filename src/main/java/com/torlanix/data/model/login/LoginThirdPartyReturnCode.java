package com.torlanix.data.model.login;

import com.google.gson.annotations.SerializedName;

/**
 * The third-party member status for an OAuth access token: "API3241" carries the member's login
 * token and whether the member was registered just now.
 */
public class LoginThirdPartyReturnCode {
    @SerializedName("ReturnCode")
    private String returnCode;
    @SerializedName("Message")
    private String message;
    @SerializedName("Data")
    private Data data;

    public String getReturnCode() {
        return returnCode;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("Token")
        private String token;
        @SerializedName("IsThirdPartyNewRegistered")
        private boolean isThirdPartyNewRegistered;

        public String getToken() {
            return token;
        }

        public boolean isThirdPartyNewRegistered() {
            return isThirdPartyNewRegistered;
        }
    }
}
