/*
 * Carries a numeric status and an info message, parceled as an int followed by a string.
 */
package com.norrano.userclient.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CodeStatus implements Parcelable{
    public int status;
    public String info;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.info);
    }

    public CodeStatus() {
    }

    /**
     * Must read status before info to mirror writeToParcel. The public no-argument constructor
     * instead leaves status at 0 and info null.
     */
    protected CodeStatus(Parcel in) {
        this.status = in.readInt();
        this.info = in.readString();
    }

    public static final Parcelable.Creator<CodeStatus> CREATOR = new Parcelable.Creator<CodeStatus>() {
        @Override
        public CodeStatus createFromParcel(Parcel source) {
            return new CodeStatus(source);
        }

        @Override
        public CodeStatus[] newArray(int size) {
            return new CodeStatus[size];
        }
    };
}
