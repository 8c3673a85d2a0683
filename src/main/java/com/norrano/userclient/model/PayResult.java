/*
 * Carries a payment response of ten string fields, from app and merchant ids to signature,
 * timestamp and info, and parcels them in the declared order.
 */
package com.norrano.userclient.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PayResult implements Parcelable{
    public String appid;
    public String mch_id;
    public String nonce_str;
    /**
     * Named package_value rather than package, since package is a reserved word in Java.
     */
    public String package_value;
    public String prepay_id;
    public String result_code;
    public String return_code;
    public String sign;
    public String timestamp;
    public String info;

    /**
     * This is the only constructor; all ten values are read with readString in the same order
     * writeToParcel writes them, so a swap would not throw but would put values in the wrong
     * fields.
     */
    protected PayResult(Parcel in) {
        appid = in.readString();
        mch_id = in.readString();
        nonce_str = in.readString();
        package_value = in.readString();
        prepay_id = in.readString();
        result_code = in.readString();
        return_code = in.readString();
        sign = in.readString();
        timestamp = in.readString();
        info = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appid);
        dest.writeString(mch_id);
        dest.writeString(nonce_str);
        dest.writeString(package_value);
        dest.writeString(prepay_id);
        dest.writeString(result_code);
        dest.writeString(return_code);
        dest.writeString(sign);
        dest.writeString(timestamp);
        dest.writeString(info);
    }

    public static final Parcelable.Creator<PayResult> CREATOR = new Parcelable.Creator<PayResult>() {
        @Override
        public PayResult createFromParcel(Parcel in) {
            return new PayResult(in);
        }

        @Override
        public PayResult[] newArray(int size) {
            return new PayResult[size];
        }
    };
}
