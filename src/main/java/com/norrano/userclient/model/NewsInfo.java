package com.norrano.userclient.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A notice, activity or advert item. content is the page url for a banner and the body text on
 * the news detail screen; the banner image is ".../imgs/" + img_name.
 */
public class NewsInfo implements Parcelable {
    public String title;
    /**
     * Epoch milliseconds.
     */
    public long createtime;
    public String content;
    public String img_name;

    protected NewsInfo(Parcel in) {
        // Same order as writeToParcel.
        title = in.readString();
        createtime = in.readLong();
        content = in.readString();
        img_name = in.readString();
    }

    public static final Creator<NewsInfo> CREATOR = new Creator<NewsInfo>() {
        @Override
        public NewsInfo createFromParcel(Parcel in) {
            return new NewsInfo(in);
        }

        @Override
        public NewsInfo[] newArray(int size) {
            return new NewsInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeLong(createtime);
        dest.writeString(content);
        dest.writeString(img_name);
    }
}
