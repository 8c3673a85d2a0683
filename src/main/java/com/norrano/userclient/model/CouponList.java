/*
 * Wraps the coupons in one field, list, as the response carries them.
 */
package com.norrano.userclient.model;

import java.util.ArrayList;

/**
 * The customer's coupons.
 */
public class CouponList {
    public ArrayList<CouponModel> list;
}
