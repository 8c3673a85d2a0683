/*
 * Holds an employee record of seventeen fields, all strings except the int employee_id, and
 * parcels it for passing between Android components. The only constructor reads from a Parcel, so
 * instances are produced through CREATOR rather than built directly.
 */
package com.norrano.userclient.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EmployeeInfo implements Parcelable {

    public String createtime;
    public int employee_id;
    public String employee_name;
    public String employee_phone;
    public String employee_status;
    /**
     * The six employee_type fields are parceled in the order five, four, one, six, three, two, not
     * numerically; that sequence is part of the parcel layout.
     */
    public String employee_type_five;
    public String employee_type_four;
    public String employee_type_one;
    public String employee_type_six;
    public String employee_type_three;
    public String employee_type_two;
    public String grade_number;
    public String is_freeze;
    public String login_code;
    public String manage_address;
    public String math_code;
    public String modifytime;

    /**
     * Reads the seventeen values in the exact sequence writeToParcel writes them. Since almost all
     * are strings, a swapped pair would not fail but would silently store values in the wrong
     * fields.
     */
    protected EmployeeInfo(Parcel in) {
        createtime = in.readString();
        employee_id = in.readInt();
        employee_name = in.readString();
        employee_phone = in.readString();
        employee_status = in.readString();
        employee_type_five = in.readString();
        employee_type_four = in.readString();
        employee_type_one = in.readString();
        employee_type_six = in.readString();
        employee_type_three = in.readString();
        employee_type_two = in.readString();
        grade_number = in.readString();
        is_freeze = in.readString();
        login_code = in.readString();
        manage_address = in.readString();
        math_code = in.readString();
        modifytime = in.readString();
    }

    public static final Creator<EmployeeInfo> CREATOR = new Creator<EmployeeInfo>() {
        @Override
        public EmployeeInfo createFromParcel(Parcel in) {
            return new EmployeeInfo(in);
        }

        @Override
        public EmployeeInfo[] newArray(int size) {
            return new EmployeeInfo[size];
        }
    };

    /**
     * Any new field must be written here and read in the constructor at the same position,
     * otherwise every later field shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createtime);
        dest.writeInt(employee_id);
        dest.writeString(employee_name);
        dest.writeString(employee_phone);
        dest.writeString(employee_status);
        dest.writeString(employee_type_five);
        dest.writeString(employee_type_four);
        dest.writeString(employee_type_one);
        dest.writeString(employee_type_six);
        dest.writeString(employee_type_three);
        dest.writeString(employee_type_two);
        dest.writeString(grade_number);
        dest.writeString(is_freeze);
        dest.writeString(login_code);
        dest.writeString(manage_address);
        dest.writeString(math_code);
        dest.writeString(modifytime);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
