package com.norrano.userclient.model;

import java.util.ArrayList;

/**
 * One page of the customer's orders.
 */
public class OrderList {
    public ArrayList<OrderInfo> list;
}
