/*
 * Holds one service order together with its list of service projects and parcels it field by
 * field. getOrderTypeName turns the numeric order_type into a display label. It implements
 * CommonModel and serves as the orderInfo part of CustomerOrder.
 */
package com.norrano.userclient.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OrderInfo implements CommonModel ,Parcelable{

    public int order_id;
    public String address;
    public String house_number;
    public int coupon_price;
    public String createtime;
    public int customer_coupon_id;
    public int customer_id;
    public int employee_id;
    public int house_id;
    public String modifytime;
    public String order_back;
    public int order_grade;
    public String order_remark;
    public int order_status;
    public String over_time;
    public String relation_name;
    public String relation_phone;
    public String reserve_date;
    public String reserve_time;
    /**
     * order_price is a float and indoor_price a double, so each needs the matching
     * writeFloat/readFloat or writeDouble/readDouble call; mixing them would misread the bytes of
     * later fields.
     */
    public float order_price;
    public int order_type;
    public String employee_phone;
    /**
     * Although it is declared mid-class, this list is written and read last in the parcel, after
     * address_id.
     */
    public ArrayList<OrderServiceProduct> orderServiceProjects;
    public String brand_content;
    public int isInsurance;
    public double indoor_price;
    public int address_id;

    /**
     * Maps order_type 1 to 6 onto fixed Chinese labels through the switch; any other value,
     * including the default 0, falls through and returns an empty string. Example: order_type 2
     * gives 地暖, while order_type 7 gives an empty string.
     */
    public String getOrderTypeName(){
        String typeStr = "";
        switch (this.order_type){
            case 1:typeStr = "中央空调";
                break;
            case 2:typeStr = "地暖";
                break;
            case 3:typeStr = "新风";
                break;
            case 4:typeStr = "生活热水";
                break;
            case 5:typeStr = "水处理";
                break;
            case 6:typeStr = "智能家居";
                break;
        }
        return typeStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write sequence is the parcel layout: ints, strings, a float, a double and finally the
     * typed list of OrderServiceProduct must appear in exactly this order, mirrored by the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.order_id);
        dest.writeString(this.address);
        dest.writeString(this.house_number);
        dest.writeInt(this.coupon_price);
        dest.writeString(this.createtime);
        dest.writeInt(this.customer_coupon_id);
        dest.writeInt(this.customer_id);
        dest.writeInt(this.employee_id);
        dest.writeInt(this.house_id);
        dest.writeString(this.modifytime);
        dest.writeString(this.order_back);
        dest.writeInt(this.order_grade);
        dest.writeString(this.order_remark);
        dest.writeInt(this.order_status);
        dest.writeString(this.over_time);
        dest.writeString(this.relation_name);
        dest.writeString(this.relation_phone);
        dest.writeString(this.reserve_date);
        dest.writeString(this.reserve_time);
        dest.writeFloat(this.order_price);
        dest.writeInt(this.order_type);
        dest.writeString(this.employee_phone);
        dest.writeString(this.brand_content);
        dest.writeInt(this.isInsurance);
        dest.writeDouble(this.indoor_price);
        dest.writeInt(this.address_id);
        dest.writeTypedList(this.orderServiceProjects);
    }

    /**
     * Fields start at Java defaults: zero numbers, null strings and a null orderServiceProjects
     * list.
     */
    public OrderInfo() {
    }

    /**
     * Reads each field in writeToParcel's order; appending a field means appending it at the same
     * place in both methods.
     */
    protected OrderInfo(Parcel in) {
        this.order_id = in.readInt();
        this.address = in.readString();
        this.house_number = in.readString();
        this.coupon_price = in.readInt();
        this.createtime = in.readString();
        this.customer_coupon_id = in.readInt();
        this.customer_id = in.readInt();
        this.employee_id = in.readInt();
        this.house_id = in.readInt();
        this.modifytime = in.readString();
        this.order_back = in.readString();
        this.order_grade = in.readInt();
        this.order_remark = in.readString();
        this.order_status = in.readInt();
        this.over_time = in.readString();
        this.relation_name = in.readString();
        this.relation_phone = in.readString();
        this.reserve_date = in.readString();
        this.reserve_time = in.readString();
        this.order_price = in.readFloat();
        this.order_type = in.readInt();
        this.employee_phone = in.readString();
        this.brand_content = in.readString();
        this.isInsurance = in.readInt();
        this.indoor_price = in.readDouble();
        this.address_id = in.readInt();
        // Read last because writeToParcel writes it last; each element is rebuilt through
        // OrderServiceProduct.CREATOR, and the list is null if null was written.
        this.orderServiceProjects = in.createTypedArrayList(OrderServiceProduct.CREATOR);
    }

    public static final Parcelable.Creator<OrderInfo> CREATOR = new Parcelable.Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel source) {
            return new OrderInfo(source);
        }

        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };
}
