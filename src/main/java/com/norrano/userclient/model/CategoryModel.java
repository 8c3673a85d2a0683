/*
 * A home grid cell that travels in a Parcel: writeToParcel writes name then resId, and CREATOR
 * rebuilds it through the Parcel constructor, which reads them in the same order.
 */
package com.norrano.userclient.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A home grid cell: label and drawable.
 */
public class CategoryModel implements Parcelable {
    public String name;
    public int resId;

    public CategoryModel(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    protected CategoryModel(Parcel in) {
        // Same order as writeToParcel.
        name = in.readString();
        resId = in.readInt();
    }

    /**
     * Android finds this static field by name when unparcelling; newArray backs typed arrays.
     */
    public static final Creator<CategoryModel> CREATOR = new Creator<CategoryModel>() {
        @Override
        public CategoryModel createFromParcel(Parcel in) {
            return new CategoryModel(in);
        }

        @Override
        public CategoryModel[] newArray(int size) {
            return new CategoryModel[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(resId);
    }
}
