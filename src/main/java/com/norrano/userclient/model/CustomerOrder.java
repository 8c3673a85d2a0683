/*
 * Groups an order with its address and assigned employee; not parcelable.
 */
package com.norrano.userclient.model;

public class CustomerOrder {
    public OrderInfo orderInfo;
    public OrderAdress customerAddress;
    public EmployeeInfo employeeInfo;
}
