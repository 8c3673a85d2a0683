/*
 * Moves a record of six strings and one int flag between Android components through a Parcel;
 * CREATOR rebuilds each instance by calling the Parcel constructor.
 */
package com.norrano.userclient.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserFeedback implements Parcelable {

    public String customer_id;
    public String customer_name;
    public String customer_phone;
    public String createtime;
    public String modifytime;
    public String back_meark;
    public int is_freeze;

    /**
     * Reads in the same order that writeToParcel writes, six strings then the int; changing the
     * order on only one side makes every later field read the wrong value.
     */
    protected UserFeedback(Parcel in) {
        customer_id = in.readString();
        customer_name = in.readString();
        customer_phone = in.readString();
        createtime = in.readString();
        modifytime = in.readString();
        back_meark = in.readString();
        is_freeze = in.readInt();
    }

    public static final Creator<UserFeedback> CREATOR = new Creator<UserFeedback>() {
        @Override
        public UserFeedback createFromParcel(Parcel in) {
            return new UserFeedback(in);
        }

        @Override
        public UserFeedback[] newArray(int size) {
            return new UserFeedback[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customer_id);
        dest.writeString(customer_name);
        dest.writeString(customer_phone);
        dest.writeString(createtime);
        dest.writeString(modifytime);
        dest.writeString(back_meark);
        dest.writeInt(is_freeze);
    }



}
