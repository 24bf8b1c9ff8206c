package com.torlanix.data.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * A push notification message as delivered to the app. Cbd holds the optional query parameters
 * that are tracked with the open.
 */
public class NotifyMessage implements Parcelable {

    public String Title;
    public String Content;
    public String TargetType;
    public String TargetTypeCode;
    public String CustomField1;
    public Map<String, String> Cbd;

    public NotifyMessage() {
    }

    protected NotifyMessage(Parcel in) {
        Title = in.readString();
        Content = in.readString();
        TargetType = in.readString();
        TargetTypeCode = in.readString();
        CustomField1 = in.readString();
        int size = in.readInt();
        if (size >= 0) {
            Cbd = new HashMap<>();
            for (int i = 0; i < size; i++) {
                Cbd.put(in.readString(), in.readString());
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Title);
        dest.writeString(Content);
        dest.writeString(TargetType);
        dest.writeString(TargetTypeCode);
        dest.writeString(CustomField1);
        if (Cbd == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(Cbd.size());
            for (Map.Entry<String, String> e : Cbd.entrySet()) {
                dest.writeString(e.getKey());
                dest.writeString(e.getValue());
            }
        }
    }

    /** The message's query parameters (Cbd) as a Bundle; null when it has none. */
    public Bundle getBundle() {
        if (Cbd == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> e : Cbd.entrySet()) {
            bundle.putString(e.getKey(), e.getValue());
        }
        return bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NotifyMessage> CREATOR = new Creator<NotifyMessage>() {
        @Override
        public NotifyMessage createFromParcel(Parcel in) {
            return new NotifyMessage(in);
        }

        @Override
        public NotifyMessage[] newArray(int size) {
            return new NotifyMessage[size];
        }
    };
}
